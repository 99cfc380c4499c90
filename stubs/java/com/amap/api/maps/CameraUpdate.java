package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** Stand-in for AMap's camera move: a whole position, or a zoom alone when position is null. */
public record CameraUpdate(CameraPosition position, float zoom) {
}
