package com.garmevan.jwreport.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.MinistryPad;
import com.garmevan.jwreport.reports.ReportRemindBroadcast;

import java.util.Calendar;

/**
 * Toasts, dialogs with a single "done" button, and the monthly report reminder.
 */
public final class AlertUtils {

    /**
     * The reminder fires on the last day of the month at this hour, while the month's report can
     * still be sent on time.
     */
    private static final int REMINDER_HOUR = 20;

    public static void showToast(Context context, @StringRes int message) {
        showToast(context, context.getString(message));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, @StringRes int message) {
        showMessage(context, context.getString(message));
    }

    public static void showMessage(Context context, String message) {
        Utils.showMessageDialog(context, message);
    }

    /**
     * Like showMessage, under the system's alert title.
     */
    public static void showAlert(Context context, @StringRes int message) {
        showAlert(context, context.getString(message));
    }

    public static void showAlert(Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_done, null)
                .show();
    }

    /**
     * Like showMessage, with the system's alert icon.
     */
    public static void showError(Context context, @StringRes int message) {
        new AlertDialog.Builder(context)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_done, null)
                .show();
    }

    /**
     * Sets the alarm for ReportRemindBroadcast to the last day of the current month at
     * REMINDER_HOUR, or of the next month once that moment has passed. The same PendingIntent
     * replaces an earlier alarm. With the reminder turned off in the preferences, the alarm is
     * cancelled instead.
     */
    public static void refreshReminder() {
        Context context = MinistryPad.getInstance();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0,
                new Intent(context, ReportRemindBroadcast.class), PendingIntent.FLAG_UPDATE_CURRENT);

        if (!PreferencesUtils.isRemindToSendReport()) {
            alarmManager.cancel(pendingIntent);
            return;
        }

        long now = TimerUtils.getCurrentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        setToEndOfMonth(calendar);
        if (calendar.getTimeInMillis() <= now) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, 1);
            setToEndOfMonth(calendar);
        }
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }

    private static void setToEndOfMonth(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, REMINDER_HOUR);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
