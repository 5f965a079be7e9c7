/*
 * Runs a backup on the IntentService worker thread when either backup receiver starts it. It first
 * releases the wake lock if the intent came through startWakefulService. It then checks storage
 * permission and the Google API client. When both pass, it hands off to
 * AutoBackupUtils.startBackup; otherwise it logs the reason and stops.
 */
package com.garmevan.jwreport.backup;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.garmevan.jwreport.Values;
import com.garmevan.jwreport.google.GoogleHelper;
import com.garmevan.jwreport.utils.PermissionUtils;

public class AutoBackupService extends IntentService {

    private static final String TAG = "AutoBackupService";
    private static final String NAME = "JW" + TAG;

    public AutoBackupService() {
        super(NAME);
    }

    @Override
    protected void onHandleIntent(Intent serviceIntent) {
        // Only AutoBackupWakefulBroadcast sets this extra to true, so completeWakefulIntent runs
        // only for intents that came with a held wake lock.
        if (serviceIntent.getExtras().getBoolean("com.example.tools.ministrypad.intent.extra.EXTRA_IS_WAKEFUL")) {
            Log.d(TAG, "CompleteWakefulIntent");
            WakefulBroadcastReceiver.completeWakefulIntent(serviceIntent);
        }

        String logMsg;
        if (!PermissionUtils.hasPermissions(this, Values.permissions)) {
            logMsg = "No storage permissions. Stopping backup service.";
        } else if (GoogleHelper.INSTANCE.getApiClient() == null) {
            logMsg = "Google client is invalid. Stopping backup service.";
        } else {
            AutoBackupUtils.startBackup();
            return;
        }
        // Either failed precondition only logs and stops here; no retry flag is set on this path.
        Log.w(TAG, logMsg);
        stopSelf();
    }
}
