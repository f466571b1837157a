/*
 * Receives updates from a shared location session: positions, participants joining or leaving, and
 * the session ending.
 */
package com.garteren.uav.location;

public interface ILocationChangedListener {
    void onLocationChanged(double latitude, double longitude);
    void onParticipantJoinSharing(String participant);
    void onParticipantQuitSharing(String participant);
    void onSharingTerminated();
}
