// Stand-in for Drive's DriveApi: the app folder (files/drive/appfolder of the app), file lookup and new contents.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import java.io.File;
import java.io.FileNotFoundException;

public final class DriveApi {

    public interface DriveContentsResult extends Result {
        DriveContents getDriveContents();
    }

    public interface DriveIdResult extends Result {
        DriveId getDriveId();
    }

    public interface MetadataBufferResult extends Result {
        MetadataBuffer getMetadataBuffer();
    }

    /** Resource ID of the app folder; a file's resource ID is its name in the app folder. */
    public static final String APP_FOLDER_ID = "appfolder";

    DriveApi() {
    }

    /** The directory files/drive/appfolder of the client's app, made when missing. */
    private static File appFolderDir(GoogleApiClient client) {
        File dir = new File(client.getContext().getFilesDir(), "drive/" + APP_FOLDER_ID);
        dir.mkdirs();
        return dir;
    }

    public DriveFolder getAppFolder(GoogleApiClient client) {
        return new DriveFolder(new DriveId(APP_FOLDER_ID, appFolderDir(client)));
    }

    public PendingResult<DriveIdResult> fetchDriveId(GoogleApiClient client, String resourceId) {
        return new PendingResult<>(DriveResult.of(() -> {
            File dir = appFolderDir(client);
            File file = APP_FOLDER_ID.equals(resourceId) ? dir : new File(dir, resourceId);
            if (!file.exists()) {
                throw new FileNotFoundException("No file with resource ID " + resourceId);
            }
            return new DriveId(resourceId, file);
        }));
    }

    /** Empty contents to write a new file from. */
    public PendingResult<DriveContentsResult> newDriveContents(GoogleApiClient client) {
        return new PendingResult<>(DriveResult.of(() -> new DriveContents(new byte[0])));
    }
}
