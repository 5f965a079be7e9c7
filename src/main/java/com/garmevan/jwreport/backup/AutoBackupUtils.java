/*
 * Schedules a daily inexact alarm that fires AutoBackupAlarmBroadcast, and starts database backups
 * through GoogleHelper. When the device is offline, or a backup reports failure, a preference flag
 * is set, and the next scheduling call or data change retries the backup; a successful backup
 * clears the flag. The alarm's PendingIntent is rebuilt identically on each call, so
 * cancelAutoBackup matches the one scheduleAutoBackup registered.
 */
package com.garmevan.jwreport.backup;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.garmevan.jwreport.Logger;
import com.garmevan.jwreport.MinistryPad;
import com.garmevan.jwreport.google.GoogleHelper;
import com.garmevan.jwreport.utils.PreferencesUtils;
import com.garmevan.jwreport.utils.Utils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class AutoBackupUtils {

    public static void scheduleAutoBackup() {
        // Removes any earlier alarm before a new one is set, so repeated scheduling leaves a
        // single alarm.
        cancelAutoBackup();
        Context context = MinistryPad.getInstance().getApplicationContext();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Only the hour is changed: the first trigger is the next 6 o'clock with the current minute
        // and second, then it repeats about once a day.
        calendar.set(Calendar.HOUR_OF_DAY, 6);
        // Example: at 09:15 the calendar becomes 06:15 today, which is already past, so it moves
        // to 06:15 tomorrow; at 05:10 it becomes 06:10 today and stays.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(
                AlarmManager.RTC, calendar.getTimeInMillis(), TimeUnit.DAYS.toMillis(1), getAlarmPendingIntent());
        // A backup left pending by an earlier failure or offline attempt is retried right away.
        if (PreferencesUtils.isDoBackupOnConnectivity()) {
            startBackup();
        }
    }

    private static void onActionTerminated(boolean result) {
        Logger.logDebug("AutoBackupUtils", "onActionTerminated. Result: " + result);
        // A failed backup (false) sets the retry flag, and a successful one (true) clears it.
        PreferencesUtils.setDoBackupOnConnectivity(!result);
    }

    public static void startBackup() {
        if (!Utils.isNetworkAvailable()) {
            Log.w("AutoBackupUtils", "Device not connected to the internet");
            PreferencesUtils.setDoBackupOnConnectivity(true);
        } else {
            GoogleHelper.INSTANCE.backupDatabase(MinistryPad.getInstance(), AutoBackupUtils::onActionTerminated);
        }
    }

    public static void cancelAutoBackup() {
        ((AlarmManager) MinistryPad.getInstance().getApplicationContext().getSystemService(Context.ALARM_SERVICE))
                .cancel(getAlarmPendingIntent());
    }

    /**
     * Same target class, fixed request code and FLAG_UPDATE_CURRENT give a matching PendingIntent
     * on every call, which is what lets cancel find the scheduled alarm.
     */
    private static PendingIntent getAlarmPendingIntent() {
        Context context = MinistryPad.getInstance().getApplicationContext();
        Intent intentAlarm = new Intent(context, AutoBackupAlarmBroadcast.class);
        return PendingIntent.getBroadcast(context, AutoBackupValues.requestCode, intentAlarm, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
