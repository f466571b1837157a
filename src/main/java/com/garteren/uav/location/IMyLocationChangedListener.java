/*
 * Listener notified with an AMapLocationInfo each time the user's own location changes.
 */
package com.garteren.uav.location;

public interface IMyLocationChangedListener {
    void onMyLocationChanged(AMapLocationInfo location);
}
