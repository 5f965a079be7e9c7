/*
 * Receives the repeating backup alarm set in AutoBackupUtils and starts AutoBackupService with the
 * wakeful flag false, because this receiver holds no wake lock for the service to release.
 */
package com.garmevan.jwreport.backup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garmevan.jwreport.Logger;

public class AutoBackupAlarmBroadcast extends BroadcastReceiver {

    private static final String TAG = "AutoBackupAlarmBroadcast";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logDebug(TAG, "onReceive");
        Intent serviceIntent = new Intent(context, AutoBackupService.class);
        serviceIntent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_IS_WAKEFUL", false);
        context.startService(serviceIntent);
    }
}
