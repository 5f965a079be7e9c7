// Stand-in for Drive's DriveId: a resource ID and the local file or directory it names.
package com.google.android.gms.drive;

import java.io.File;

public final class DriveId {

    private final String resourceId;
    final File file;

    DriveId(String resourceId, File file) {
        this.resourceId = resourceId;
        this.file = file;
    }

    public String getResourceId() {
        return resourceId;
    }

    public DriveFile asDriveFile() {
        return new DriveFile(this);
    }

    public DriveFolder asDriveFolder() {
        return new DriveFolder(this);
    }
}
