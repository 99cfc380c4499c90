package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/** Stand-in for AMap search's result. */
public record PoiResult(List<PoiItem> pois) {
    public List<PoiItem> getPois() {
        return pois;
    }
}
