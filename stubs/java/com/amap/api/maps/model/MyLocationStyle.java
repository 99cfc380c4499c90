package com.amap.api.maps.model;

/** Stand-in for AMap's my-location settings; the stand-in map draws no location, so none is kept. */
public class MyLocationStyle {
    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        return this;
    }
}
