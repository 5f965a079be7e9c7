// Stand-in for Drive's Metadata: what a listing tells of a file (its DriveId).
package com.google.android.gms.drive;

public final class Metadata {

    private final DriveId driveId;

    Metadata(DriveId driveId) {
        this.driveId = driveId;
    }

    public DriveId getDriveId() {
        return driveId;
    }
}
