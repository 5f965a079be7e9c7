// Stand-in for Drive's Metadata: what a listing tells of a file (its DriveId and modified date).
package com.google.android.gms.drive;

import java.util.Date;

public final class Metadata {

    private final DriveId driveId;

    Metadata(DriveId driveId) {
        this.driveId = driveId;
    }

    public DriveId getDriveId() {
        return driveId;
    }

    public Date getModifiedDate() {
        return new Date(driveId.file.lastModified());
    }
}
