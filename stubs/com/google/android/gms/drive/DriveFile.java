// Stand-in for Drive's DriveFile: opens a local file's contents for reading.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import java.nio.file.Files;

public final class DriveFile {

    public static final int MODE_READ_ONLY = 268435456;

    /** Download progress; the files are local, so there is none to report. */
    public interface DownloadProgressListener {
    }

    private final DriveId driveId;

    DriveFile(DriveId driveId) {
        this.driveId = driveId;
    }

    /** Reads the whole file at once; the mode (MODE_READ_ONLY is the one used) is not checked. */
    public PendingResult<DriveApi.DriveContentsResult> open(GoogleApiClient client, int mode, DownloadProgressListener listener) {
        return new PendingResult<>(DriveResult.of(() -> new DriveContents(Files.readAllBytes(driveId.file.toPath()))));
    }
}
