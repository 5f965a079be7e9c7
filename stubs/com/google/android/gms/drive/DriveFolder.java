// Stand-in for Drive's DriveFolder: creates and lists the files of a local directory.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class DriveFolder {

    public interface DriveFileResult extends Result {
    }

    private final DriveId driveId;

    DriveFolder(DriveId driveId) {
        this.driveId = driveId;
    }

    public DriveId getDriveId() {
        return driveId;
    }

    /**
     * Writes the contents to a new file. Like Drive, a title may be used more than once; the file
     * is named by its resource ID, the creation time in milliseconds (13 digits) and the title;
     * that time is also its modified time.
     */
    public PendingResult<DriveFileResult> createFile(GoogleApiClient client, MetadataChangeSet changes, DriveContents contents, ExecutionOptions options) {
        return new PendingResult<>(DriveResult.of(() -> {
            long time = System.currentTimeMillis();
            File file;
            while ((file = new File(driveId.file, String.format(Locale.US, "%013d-%s", time, changes.title))).exists()) {
                time++;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                contents.writeTo(out);
            }
            file.setLastModified(time);
            return new DriveFile(new DriveId(file.getName(), file));
        }));
    }

    /** The children in name order, oldest first: Drive promises no order. */
    public PendingResult<DriveApi.MetadataBufferResult> listChildren(GoogleApiClient client) {
        return new PendingResult<>(DriveResult.of(() -> {
            String[] names = driveId.file.list();
            List<Metadata> children = new ArrayList<>();
            if (names != null) {
                Arrays.sort(names);
                for (String name : names) {
                    children.add(new Metadata(new DriveId(name, new File(driveId.file, name))));
                }
            }
            return new MetadataBuffer(children);
        }));
    }
}
