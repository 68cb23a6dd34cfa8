/*
 * Reads the last known network-provider location when coarse location permission is granted, and
 * holds a listener that forwards live updates to a static callback.
 */
package com.belnelin.ttqw.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

/**
 * 定位工具类
 */
public class LocationUtil {

    private static LocationCallback callback;

    private static LocationListener listener = new LocationForwarder();

    public static Location getLastLocation(Context context) {
        LocationManager mLocationManager = getLocationManager(context);

        // Only coarse permission is checked; without it the method returns null at once.
        int permission = ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);

        if (permission != PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        Location location = null;
        // When the network provider is off, null is returned without trying other providers;
        // getLastKnownLocation may itself return null when no fix is cached.
        if(mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }


        return location;
    }

    private static LocationManager getLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Forwards each update to the static callback when one is set, and drops it otherwise; status
     * and provider changes are ignored.
     */
    private static class LocationForwarder implements LocationListener {
        @Override
        public void onLocationChanged(Location location) {
            if (callback != null) {
                callback.onLocation(location);
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    public interface LocationCallback {
        void onLocation(Location location);
    }

}
