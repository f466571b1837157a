/*
 * Finds the device's last known location and turns it into a city name. The constructor must run
 * first, because it stores the application context and the location manager in the static fields
 * that both static methods read. Until then, getLocation returns null and getLocalCity returns an
 * empty string.
 */
package com.garteren.uav.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GPSUtils {
    private static Context mContext;
    private static LocationManager locationManager;

    public GPSUtils(Context context) {
        mContext = context.getApplicationContext();
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public static Location getLocation() {
        if (locationManager == null) {
            return null;
        }
        Location best = null;
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getAccuracy() < best.getAccuracy())) {
                best = location;
            }
        }
        return best;
    }

    /**
     * Reverse-geocodes the best fix to at most one address and returns its locality. Returns an
     * empty string when there is no fix, no address or no locality, or when the lookup throws
     * IOException.
     */
    public static String getLocalCity() {
        Location location = getLocation();
        if (location == null) {
            return "";
        }
        try {
            List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                return addresses.get(0).getLocality();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
