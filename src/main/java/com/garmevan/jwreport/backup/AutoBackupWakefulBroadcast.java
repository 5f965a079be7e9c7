/*
 * Starts AutoBackupService through startWakefulService, which holds a wake lock until the service
 * calls completeWakefulIntent. The true extra tells the service it must release that lock.
 */
package com.garmevan.jwreport.backup;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.garmevan.jwreport.Logger;

public class AutoBackupWakefulBroadcast extends WakefulBroadcastReceiver {

    private static final String TAG = "AutoBackupWakefulBroadcast";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logDebug(TAG, "onReceive");
        Intent serviceIntent = new Intent(context, AutoBackupService.class);
        serviceIntent.putExtra("com.example.tools.ministrypad.intent.extra.EXTRA_IS_WAKEFUL", true);
        startWakefulService(context, serviceIntent);
    }
}
