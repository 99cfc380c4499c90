package com.amap.api.services.core;

/** Stand-in for AMap search's coordinates. */
public record LatLonPoint(double latitude, double longitude) {
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
