package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AMap's map: keeps its camera, markers and whether my location shows; draws nothing. */
public class AMap {
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10, 0, 0);
    private final List<Marker> markers = new ArrayList<>();
    private boolean myLocationEnabled;

    public void moveCamera(CameraUpdate update) {
        camera = update.position() != null ? update.position() : new CameraPosition(camera.target(), update.zoom(), camera.tilt(), camera.bearing());
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), markers);
        markers.add(marker);
        return marker;
    }

    /**
     * Returns the live list of every added marker, while AMap returns only the markers on screen.
     */
    public List<Marker> getMapScreenMarkers() {
        return markers;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * The style is dropped here, while AMap applies it.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
    }
}
