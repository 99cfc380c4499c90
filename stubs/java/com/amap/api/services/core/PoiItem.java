package com.amap.api.services.core;

/** Stand-in for AMap search's place. */
public record PoiItem(LatLonPoint latLonPoint) {
    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
