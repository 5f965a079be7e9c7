/*
 * Keeps one shared GoogleApiClient, built by connect with the sign-in, Drive, Plus and Places
 * APIs, and uses it to back up and restore the local Realm backup file through the Drive app
 * folder and to fetch the user's cover photo URL. Each operation is a chain of asynchronous result
 * callbacks. Backup runs backupDatabase, writeBackupContents, reportBackupUploaded. Restore runs
 * restoreDatabase, fetchBackupDriveId, listAppFolderChildren, extractFirstDriveId,
 * restoreFromFileId, openBackupContents, restoreDatabaseContents. connect must run first, since
 * every other public method reads apiClient, and failures along the chains are mostly reported to
 * the caller's callback as false or null.
 */
package com.garmevan.jwreport.google;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Logger;
import com.garmevan.jwreport.MinistryPad;
import com.garmevan.jwreport.Values;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.utils.IntentCreator;
import com.garmevan.jwreport.utils.PreferencesUtils;
import com.garmevan.jwreport.utils.ResourceUtils;
import com.garmevan.modulemanager.utils.FileUtils;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.ExecutionOptions;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;
import com.google.firebase.auth.FirebaseAuth;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * A single-element enum, so INSTANCE is the one holder of the client shared by the sign-in screen
 * and the Drive and Plus calls below.
 */
public enum GoogleHelper {
    INSTANCE;

    /**
     * Null until connect runs, and replaced by each later connect call; every Drive and Plus
     * request in this class is made through it.
     */
    private GoogleApiClient apiClient;

    /**
     * Second step of a backup: takes the empty Drive contents created by backupDatabase, fills
     * them with the local backup file and asks Drive to create that file in the app folder;
     * reportBackupUploaded then reports the upload result.
     */
    private void writeBackupContents(Context context, IGoogleDriveActionCallback callback, DriveApi.DriveContentsResult driveContentsResult) {
        //Google drive api could not create drive contents
        if (!driveContentsResult.getStatus().isSuccess()) {
            Logger.logWarning("GoogleHelper", "backupDataBaseToGoogleDrive. " + driveContentsResult.getStatus().getStatusMessage());
            // A sign-in-required status signs the user out of Firebase and opens Google sign-in
            // again, and the backup is still reported as failed.
            if (driveContentsResult.getStatus().getStatusCode() == CommonStatusCodes.SIGN_IN_REQUIRED) {
                FirebaseAuth.getInstance().signOut();
                IntentCreator.Base.startGoogleSignIn(context);
            }
            callback.onActionTerminated(false);
            return;
        }

        //API created drive contents with success
        DriveContents driveContents = driveContentsResult.getDriveContents();
        // Without the storage permission there is no backup file, and the backup fails.
        File backupFile = RealmHelper.INSTANCE.getBackupFile(context);
        if (backupFile == null) {
            callback.onActionTerminated(false);
            return;
        }
        // The bytes go into the contents' output stream before createFile is called, so they are
        // what Drive uploads as the new file.
        FileUtils.copyFileToStream(backupFile, driveContents.getOutputStream());

        // Every backup uses this fixed title, and restore takes the last modified child of the app
        // folder.
        MetadataChangeSet metadataChangeSet = new MetadataChangeSet.Builder()
                .setTitle("reportpadDB_Backup.realm")
                .setMimeType("text/plain")
                .build();
        ExecutionOptions executionOptions = new ExecutionOptions.Builder().build();

        // The connection is checked again after the asynchronous contents request; if it has
        // dropped, the backup ends as false without creating a file.
        if (!apiClient.isConnected()) {
            Logger.logError("GoogleHelper", "backupDataBaseToGoogleDrive. Cannot connect to google api client");
            callback.onActionTerminated(false);
            return;
        }

        Drive.DriveApi.getAppFolder(apiClient).createFile(apiClient, metadataChangeSet, driveContentsResult.getDriveContents(), executionOptions)
                .setResultCallback(driveFileResult -> GoogleHelper.reportBackupUploaded(driveContentsResult, callback, driveFileResult));
    }

    /**
     * Restore step after the backup file's DriveId has been fetched: opens that file read only and
     * hands the contents to restoreDatabaseContents.
     */
    private void openBackupContents(IGoogleDriveActionCallback callback, Context context, DriveApi.DriveIdResult updatedDriveIdResult) {
        if (!updatedDriveIdResult.getStatus().isSuccess()) {
            Logger.logWarning("GoogleHelper", "restoreDataBaseFromGoogleDrive. " + updatedDriveIdResult.getStatus().getStatusMessage());
            callback.onActionTerminated(false);
            return;
        }

        updatedDriveIdResult.getDriveId().asDriveFile().open(apiClient, DriveFile.MODE_READ_ONLY, null)
                .setResultCallback(driveContentsResult -> GoogleHelper.restoreDatabaseContents(context, callback, driveContentsResult));
    }

    /**
     * Receives the id chosen by extractFirstDriveId: null means the lookup failed, an empty string
     * means the app folder had no children, and any other value is the resource id to fetch.
     */
    private void restoreFromFileId(IGoogleDriveActionCallback callback, Context context, String backupFileId) {
        //Google api could not retrieve the backup file driveId
        if (backupFileId == null) {
            Logger.logWarning("GoogleHelper", "restoreDataBaseFromGoogleDrive. Could not retrieve driveId");
            callback.onActionTerminated(false);
            return;
        }

        // With no backup on Drive there is nothing to restore, so the app is marked as restored
        // and success is reported; the sign-in flow then moves on and does not look for a backup
        // again.
        if (TextUtils.isEmpty(backupFileId)) {
            Logger.logDebug("GoogleHelper", "restoreDataBaseFromGoogleDrive. There are no files on app folder");
            PreferencesUtils.setHasAppBeenRestored(true);
            callback.onActionTerminated(true);
            return;
        }

        //API read driveId with success
        if (!apiClient.isConnected()) {
            Logger.logError("GoogleHelper", "restoreDataBaseFromGoogleDrive. Cannot connect to google api client");
            callback.onActionTerminated(false);
            return;
        }

        Drive.DriveApi.fetchDriveId(apiClient, backupFileId)
                .setResultCallback(result -> openBackupContents(callback, context, result));
    }

    /**
     * First step of the backup lookup: connects the client, then resolves the app folder's DriveId
     * from its resource id and passes the result to listAppFolderChildren.
     */
    private void fetchBackupDriveId(IGoogleDriveDriveIdCallback callback) {
        if (apiClient == null) {
            Logger.logWarning("GoogleHelper", "getBackupFileDriveIdFromGoogleDrive. Invalid google client");
            return;
        }

        // Blocks until the connection attempt finishes, so the isConnected check below reflects
        // its outcome.
        apiClient.blockingConnect();

        if (!apiClient.isConnected()) {
            Logger.logError("GoogleHelper", "getBackupFileDriveIdFromGoogleDrive. Cannot connect to google api client");
            callback.onDriveIdRetrieved(null);
            return;
        }

        Drive.DriveApi
                .fetchDriveId(apiClient, Drive.DriveApi.getAppFolder(apiClient).getDriveId().getResourceId())
                .setResultCallback(result -> listAppFolderChildren(callback, result));
    }

    /**
     * Lists the app folder. Only its last modified child is used as the backup.
     */
    private void listAppFolderChildren(IGoogleDriveDriveIdCallback callback, DriveApi.DriveIdResult driveIdResult) {
        //Google Drive api could not retrieve app folder driveId
        if (!driveIdResult.getStatus().isSuccess()) {
            Logger.logWarning("GoogleHelper", "getBackupFileDriveIdFromGoogleDrive. " + driveIdResult.getStatus().getStatusMessage());
            callback.onDriveIdRetrieved(null);
            return;
        }

        //Google API was able to retrieve app folder driveId
        driveIdResult.getDriveId().asDriveFolder().listChildren(apiClient)
                .setResultCallback(result -> GoogleHelper.extractFirstDriveId(callback, result));
    }

    /**
     * Reads the first person from the Plus people result and passes their cover photo URL to the
     * callback. A failed or timed-out status, a null or empty buffer, or a missing cover or cover
     * photo each pass null instead. The callback may be null, and then the result is dropped.
     */
    private static void extractCoverPhotoUrl(IGoogleUserCoverPhotoCallback callback, People.LoadPeopleResult loadPeopleResult) {
        if (loadPeopleResult.getStatus().isSuccess()) {
            PersonBuffer personBuffer = loadPeopleResult.getPersonBuffer();
            if ((personBuffer != null) && (personBuffer.getCount() > 0)) {
                // Frozen, so the person is still readable after the buffer is closed.
                Person person = personBuffer.get(0).freeze();
                personBuffer.close();

                Person.Cover cover = person.getCover();
                if (cover == null) {
                    if (callback != null) {
                        callback.onActionTerminated(null);
                    }
                    return;
                }

                Person.Cover.CoverPhoto coverPhoto = cover.getCoverPhoto();
                if (coverPhoto == null) {
                    if (callback != null) {
                        callback.onActionTerminated(null);
                    }
                    return;
                }

                if (callback != null) {
                    callback.onActionTerminated(coverPhoto.getUrl());
                }
            } else {
                if (callback != null) {
                    callback.onActionTerminated(null);
                }
            }
        } else {
            if (callback != null) {
                callback.onActionTerminated(null);
            }
        }
    }

    /**
     * Chooses the backup among the listed app folder children: the child with the latest modified
     * date wins, so children modified at 10:00, 12:00 and 11:00 give the 12:00 one. A tie keeps
     * the earlier child because the comparison is strict. An empty folder yields the empty string,
     * which restoreFromFileId treats as nothing to restore, while a failed listing yields null.
     */
    private static void extractFirstDriveId(IGoogleDriveDriveIdCallback callback, DriveApi.MetadataBufferResult metadataBufferResult) {
        if (!metadataBufferResult.getStatus().isSuccess()) {
            Logger.logWarning("GoogleHelper", "getBackupFileDriveIdFromGoogleDrive. " + metadataBufferResult.getStatus().getStatusMessage());
            callback.onDriveIdRetrieved(null);
            return;
        }

        //API read file list with success
        MetadataBuffer metadataBuffer = metadataBufferResult.getMetadataBuffer();
        String backupChildId = "";
        if (metadataBuffer.getCount() > 0) {
            // Drive lists the children in no set order; the last modified one is the newest backup.
            Metadata newest = metadataBuffer.get(0);
            for (int i = 1; i < metadataBuffer.getCount(); i++) {
                Metadata child = metadataBuffer.get(i);
                if (child.getModifiedDate().after(newest.getModifiedDate())) newest = child;
            }
            backupChildId = newest.getDriveId().getResourceId();
        }
        // The buffer is released only after the resource id, a plain string, has been read from
        // it.
        metadataBuffer.release();
        callback.onDriveIdRetrieved(backupChildId);
    }

    /**
     * Last backup step: reports true when Drive created the file in the app folder and false
     * otherwise.
     */
    private static void reportBackupUploaded(DriveApi.DriveContentsResult driveContentsResult, IGoogleDriveActionCallback callback, DriveFolder.DriveFileResult driveFileResult) {
        //Google Drive api could not create file
        boolean success = true;
        if (!driveFileResult.getStatus().isSuccess()) {
            Logger.logError("GoogleHelper", "backupDataBaseToGoogleDrive. " + driveFileResult.getStatus().getStatusMessage());
            success = false;
        }
        callback.onActionTerminated(success);
    }

    /**
     * Last restore step. On success, the downloaded contents replace the file at
     * Values.backupFilePath, the contents are discarded, and the database is cleared and
     * reinitialized before the app is marked as restored. A sign-in-required status signs out of
     * Firebase and reopens sign-in, and every failed status reports false.
     */
    private static void restoreDatabaseContents(Context context, IGoogleDriveActionCallback callback, DriveApi.DriveContentsResult driveContentsResult) {
        boolean success = true;
        if (!driveContentsResult.getStatus().isSuccess()) {
            if (driveContentsResult.getStatus().getStatusCode() == CommonStatusCodes.SIGN_IN_REQUIRED) {
                FirebaseAuth.getInstance().signOut();
                IntentCreator.Base.startGoogleSignIn(context);
            }
            success = false;
        } else {
            DriveContents driveContents = driveContentsResult.getDriveContents();
            File databaseFile = new File(Values.backupFilePath);
            databaseFile.delete();
            FileUtils.copyStreamToFile(driveContents.getInputStream(), databaseFile);
            // Contents opened read only are released by discarding them.
            driveContents.discard(INSTANCE.getApiClient());
            RealmHelper.INSTANCE.clearDatabase(context);
            RealmHelper.INSTANCE.initialize();
            PreferencesUtils.setHasAppBeenRestored(true);
        }
        callback.onActionTerminated(success);
    }

    public GoogleApiClient getApiClient() {
        return apiClient;
    }

    /**
     * Starts the restore chain. The callback gets true when a backup was restored or none existed,
     * and false on the reported failures.
     */
    public void restoreDatabase(Context context, IGoogleDriveActionCallback callback) {
        fetchBackupDriveId(backupFileId -> restoreFromFileId(callback, context, backupFileId));
    }

    /**
     * Builds the shared client with Google sign-in, which asks for an ID token for Firebase, the
     * email, the Drive file and app folder scopes and the Plus login scope, and adds the Drive,
     * Plus and Places APIs. enableAutoManage ties the connection to the activity's lifecycle and
     * sends unresolved connection failures to listener.
     */
    public void connect(FragmentActivity activity, GoogleApiClient.OnConnectionFailedListener listener) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(ResourceUtils.getString(R.string.default_web_client_id))
                .requestScopes(Drive.SCOPE_FILE, Drive.SCOPE_APPFOLDER, new Scope("https://www.googleapis.com/auth/plus.login"))
                .requestEmail()
                .build();
        apiClient = new GoogleApiClient.Builder(MinistryPad.getInstance())
                .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                .addApi(Drive.API)
                .addApi(Plus.API)
                .addApi(Places.GEO_DATA_API)
                .addApi(Places.PLACE_DETECTION_API)
                .enableAutoManage(activity, listener)
                .build();
    }

    /**
     * Loads the signed-in user's own profile. If no result arrives within 4000 ms, the callback
     * gets the timed-out result, which extractCoverPhotoUrl turns into null.
     */
    public void loadCoverPhotoUrl(IGoogleUserCoverPhotoCallback callback) {
        Plus.PeopleApi
                .load(getApiClient(), "me")
                .setResultCallback(loadPeopleResult -> GoogleHelper.extractCoverPhotoUrl(callback, loadPeopleResult), 4000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Backup entry point: connects the client and requests new, empty Drive contents, which
     * writeBackupContents fills. The callback gets true only when the file was created on Drive.
     */
    public void backupDatabase(Context context, IGoogleDriveActionCallback callback) {
        if (apiClient == null) {
            Logger.logWarning("GoogleHelper", "backupDataBaseToGoogleDrive. Invalid google client");
            return;
        }

        apiClient.blockingConnect();

        //Google api could not connect
        if (!apiClient.isConnected()) {
            Logger.logError("GoogleHelper", "backupDataBaseToGoogleDrive. Cannot connect to google api client");
            callback.onActionTerminated(false);
            return;
        }

        //API connected with success
        Drive.DriveApi.newDriveContents(apiClient).setResultCallback(result -> writeBackupContents(context, callback, result));
    }
}
