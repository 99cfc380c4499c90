package com.amap.api.maps.model;

import java.util.List;

/** Stand-in for AMap's marker, in the list of its map's markers. */
public class Marker {
    private final LatLng position;
    private final List<Marker> map;

    public Marker(LatLng position, List<Marker> map) {
        this.position = position;
        this.map = map;
    }

    public LatLng getPosition() {
        return position;
    }

    public void remove() {
        map.remove(this);
    }
}
