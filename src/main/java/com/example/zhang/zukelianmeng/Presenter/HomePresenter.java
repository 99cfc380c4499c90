/*
 * Reverse-geocodes the device's last known position and reports city and district to the view, all
 * within one synchronous call.
 */
package com.example.zhang.zukelianmeng.Presenter;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.example.zhang.zukelianmeng.Interface.HomeContract;

import java.io.IOException;
import java.util.List;

/** The city and district of the last fix; "" for both without permission, fix or address. */
public class HomePresenter {
    private HomeContract.View view;
    private Context context;

    public HomePresenter(HomeContract.View view, Context context) {
        this.view = view;
        this.context = context;
    }

    public void location() {
        String city = "";
        String district = "";
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // The passive provider returns the last fix it already holds without requesting a new
            // one, and returns null when it has none.
            Location fix = manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            if (fix != null) {
                // Asks for at most one address; the call blocks and throws IOException when the
                // geocoder service fails.
                List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    // getLocality and getSubLocality may return null, which is passed on
                    // unchanged.
                    city = addresses.get(0).getLocality();
                    district = addresses.get(0).getSubLocality();
                }
            }
        } catch (SecurityException | IOException e) {
            // The saved city drives the list then.
        }
        // Reached on every path, so the view always gets a callback, with the empty defaults when
        // the lookup got no address.
        view.setLocation(city, district);
    }
}
