/*
 * Callback receiving the user's cover photo URL, or null when unavailable.
 */
package com.garmevan.jwreport.google;

public interface IGoogleUserCoverPhotoCallback {
    void onActionTerminated(String coverPhotoUrl);
}
