/*
 * Callback receiving the backup file id: null on failure, empty when none.
 */
package com.garmevan.jwreport.google;

interface IGoogleDriveDriveIdCallback {
    void onDriveIdRetrieved(String driveId);
}
