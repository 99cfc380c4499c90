package com.amap.api.maps.model;

/** Stand-in for AMap's camera position. */
public record CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
}
