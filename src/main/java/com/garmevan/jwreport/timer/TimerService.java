/*
 * Keeps the timer alive in a notification while the fragment is hidden. All timer state lives in
 * PreferencesUtils as a state string, an accumulated total and a start reading, which the fragment
 * writes before starting the service and reads back after the SERVICE_STOPPED broadcast.
 * onStartCommand applies notification button actions to that stored state, then showNotification
 * rebuilds the notification, whose buttons send those same actions back as PendingIntents. A
 * handler loop checks every 500 ms for the 18-hour limit, then saves the total and stops the
 * service. Binding is not supported.
 */
package com.garmevan.jwreport.timer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.utils.CompatibilityUtils;
import com.garmevan.jwreport.utils.PreferencesUtils;
import com.garmevan.jwreport.utils.TimerUtils;

import java.util.concurrent.TimeUnit;

public class TimerService extends Service {

    private static final String TIMER_ACTION_START = "start_timer";
    private static final String TIMER_ACTION_PAUSE = "pause_timer";
    private static final String TIMER_ACTION_STOP = "stop_timer";
    private static final String TIMER_ACTION_START_NOTIFICATION = "start_timer_notification";
    private static final String TIMER_ACTION_PAUSE_NOTIFICATION = "pause_timer_notification";
    private static final String TIMER_ACTION_STOP_NOTIFICATION = "stop_timer_notification";
    private static final String SERVICE_STOPPED = "service_stopped";
    /**
     * The channel and notification id are shared by every notify and cancel call in this class.
     */
    private static final String NOTIFICATION_CHANNEL_ID = "timer_channel_id_2147483646";
    private static final int NOTIFICATION_ID = 2147483646;
    // Maximum timer duration in hours
    private static final long MAX_TIME_LIMIT = 18L;

    private NotificationManager notificationManager;
    /**
     * Created in onCreate, runs the limit-check loop, and is cleared in onDestroy.
     */
    private Handler handler;

    private void showNotification() {
        boolean isTimerRunning = TimerUtils.isStartTimerState(PreferencesUtils.getTimerState());
        // A duration, not a clock time: setWhen subtracts it from the wall clock so the
        // chronometer counts up from the timer's total. Example: 1,500,000 ms elapsed puts the
        // time 25 minutes before now, so the chronometer shows 25:00.
        long notificationWhen = !isTimerRunning ?
                PreferencesUtils.getTimerAccumulatedTime() : getElapsedTime();

        int ledColor = ContextCompat.getColor(getApplicationContext(), R.color.blue_primary_color);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_timer)
                .setAutoCancel(!isTimerRunning)
                .setContentTitle(getResources().getString(R.string.notification_title))
                .setOngoing(isTimerRunning)
                .setContentIntent(createContentIntent())
                .setDeleteIntent(createStopIntent())
                .setOnlyAlertOnce(true)
                .setColor(ledColor)
                .setWhen(System.currentTimeMillis() - notificationWhen)
                .setTicker(getResources().getText(R.string.notification_ticker));

        // Set notification priority
        if (CompatibilityUtils.isAtLeastApi(Build.VERSION_CODES.N)) {
            builder.setPriority(Notification.PRIORITY_DEFAULT);
        } else if (CompatibilityUtils.isAtLeastApi(Build.VERSION_CODES.JELLY_BEAN)) {
            builder.setPriority(Notification.PRIORITY_DEFAULT);
        }

        // Modify the buttons in the notification according to the state
        if (isTimerRunning) {
            builder.addAction(new NotificationCompat.Action(R.drawable.ic_notification_pause,
                    getResources().getText(R.string.notification_action_pause), createPauseIntent()));
            builder.setContentText(getString(R.string.notification_text_running));
            builder.setUsesChronometer(true);
        } else {
            builder.addAction(new NotificationCompat.Action(R.drawable.ic_notification_play,
                    getResources().getText(R.string.notification_action_start), createStartIntent()));
            builder.addAction(new NotificationCompat.Action(R.drawable.ic_notification_stop,
                    getResources().getText(R.string.notification_action_finish), createStopIntent()));
            builder.setContentText(getString(R.string.notification_text_pause));
            builder.setShowWhen(false);
        }

        // Doing this for devices running Android 8+
        if (CompatibilityUtils.isAtLeastApi(Build.VERSION_CODES.O)) {
            NotificationChannel timerChannel =
                    new NotificationChannel(NOTIFICATION_CHANNEL_ID, getResources().getString(R.string.app_name),
                            NotificationManager.IMPORTANCE_DEFAULT);
            timerChannel.setDescription(getResources().getString(R.string.app_name));
            timerChannel.enableLights(true);
            timerChannel.setLightColor(ledColor);
            notificationManager.createNotificationChannel(timerChannel);
        }

        notificationManager.notify(NOTIFICATION_ID, builder.build());

        // Each check reposts itself after 500 ms until the limit, then repeats the
        // stop-notification steps: it saves the total and stores the stop state with zeros so the
        // fragment later restores a stopped timer.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TimeUnit.MILLISECONDS.toHours(getElapsedTime()) >= MAX_TIME_LIMIT) {
                  RealmHelper.INSTANCE.addTime(getElapsedTime());
                    PreferencesUtils.setTimerState(TIMER_ACTION_STOP_NOTIFICATION);
                    PreferencesUtils.setTimerAccumulatedTime(0);
                    PreferencesUtils.setTimerStartTime(0);
                    notificationManager.cancel(NOTIFICATION_ID);
                    stopSelf();
                } else {
                    handler.postDelayed(this, 500);
                }
            }
        });
    }

    /**
     * Tapping the notification opens TabsActivity; SINGLE_TOP reuses an instance already on top.
     */
    private PendingIntent createContentIntent() {
        Intent openUI = new Intent(getApplicationContext(), TabsActivity.class);
        openUI.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(getApplicationContext(), 0, openUI, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The three service PendingIntents share request code 0 but differ by action, so each is a
     * separate intent.
     */
    private PendingIntent createStopIntent() {
        Intent intent = new Intent(getApplicationContext(), TimerService.class);
        intent.setAction(TIMER_ACTION_STOP_NOTIFICATION);
        return PendingIntent.getService(getApplicationContext(), 0, intent, 0);
    }

    private PendingIntent createPauseIntent() {
        Intent intent = new Intent(getApplicationContext(), TimerService.class);
        intent.setAction(TIMER_ACTION_PAUSE_NOTIFICATION);
        return PendingIntent.getService(getApplicationContext(), 0, intent, 0);
    }

    private PendingIntent createStartIntent() {
        Intent intent = new Intent(getApplicationContext(), TimerService.class);
        intent.setAction(TIMER_ACTION_START_NOTIFICATION);
        return PendingIntent.getService(getApplicationContext(), 0, intent, 0);
    }

    /**
     * Example: 1,200,000 ms collected and a stored start 300,000 ms ago gives 1,500,000 ms. Only a
     * running timer adds the span since its start; a paused or stopped one has its total stored.
     */
    private long getElapsedTime() {
        if (!TimerUtils.isStartTimerState(PreferencesUtils.getTimerState())) {
            return PreferencesUtils.getTimerAccumulatedTime();
        }
        return PreferencesUtils.getTimerAccumulatedTime() +
                (TimerUtils.getElapsedRealtime() - PreferencesUtils.getTimerStartTime());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        handler = new Handler();
    }

    @Override
    public void onDestroy() {
        // Cancels the notification and any queued check, so nothing runs after the service stops.
        notificationManager.cancel(NOTIFICATION_ID);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart by the system for a sticky service delivers a null intent; nothing is done
        // then.
        if (intent == null) return START_NOT_STICKY;

        String action = intent.getAction();
        if (action == null) return flags;

        switch (action) {
            // Plain start and pause come from the fragment's onPause, which has already stored the
            // state, so only the notification is rebuilt.
            case TIMER_ACTION_START: case TIMER_ACTION_PAUSE:
                break;

            // Stop comes from the fragment's onResume; preferences are left as they are for the
            // fragment to reload after the broadcast.
            case TIMER_ACTION_STOP:
                sendBroadcast(new Intent(SERVICE_STOPPED));
                notificationManager.cancel(NOTIFICATION_ID);
                stopSelf();
                return START_STICKY;

            case TIMER_ACTION_PAUSE_NOTIFICATION:
                // Folds the running span into the stored total at the moment of pausing, before
                // the state reads as paused.
                PreferencesUtils.setTimerAccumulatedTime(getElapsedTime());
                PreferencesUtils.setTimerState(action);
                break;

            case TIMER_ACTION_STOP_NOTIFICATION:
              // The total is saved first, because getElapsedTime reads the stored state and values
              // that the next lines overwrite. The receiver maps the stored state to a plain stop.
              RealmHelper.INSTANCE.addTime(getElapsedTime());
                PreferencesUtils.setTimerState(action);
                PreferencesUtils.setTimerAccumulatedTime(0);
                PreferencesUtils.setTimerStartTime(0);
                notificationManager.cancel(NOTIFICATION_ID);
                stopSelf();
                return START_STICKY;

            case TIMER_ACTION_START_NOTIFICATION:
                // Only the start reading changes; the accumulated total from the pause is kept.
                // Example: paused at 1,200,000 ms and started again, later totals are 1,200,000
                // plus the span since this reading.
                PreferencesUtils.setTimerState(action);
                PreferencesUtils.setTimerStartTime(TimerUtils.getElapsedRealtime());
                break;

            // Unknown actions are ignored and no notification is shown.
            default:
                return START_STICKY;
        }

        // Reached after start, pause and their notification variants, to show the notification for
        // the new state.
        showNotification();
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
