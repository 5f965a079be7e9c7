/*
 * Posts a "send report" notification when the broadcast arrives and then calls
 * AlertUtils.refreshReminder. The notification is built on the application instance from
 * MinistryPad.getInstance(), adds the default vibrate and sound, and opens TabsActivity with the
 * action "action_send_report" when tapped. On API 26 and later the channel is created before
 * notify. The fixed NOTIFICATION_ID means a new reminder replaces one that is still showing.
 */
package com.garmevan.jwreport.reports;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Logger;
import com.garmevan.jwreport.MinistryPad;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.utils.AlertUtils;
import com.garmevan.jwreport.utils.CompatibilityUtils;
import com.garmevan.jwreport.utils.ResourceUtils;

public class ReportRemindBroadcast extends BroadcastReceiver {

    /**
     * The same id is passed to the builder and to the channel created in onReceive; both must
     * match for the notification to land in that channel.
     */
    private static final String CHANNEL_ID = "send_report_chanel_id_352634657";

    private static final String TAG = "ReportRemindBroadcast";
    private static final int NOTIFICATION_ID = 352634657;

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logDebug(TAG, "onReceive");

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(MinistryPad.getInstance(), CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentIntent(buildContentIntent())
                        .setContentTitle(ResourceUtils.getString(R.string.notification_send_report_title))
                        .setContentText(ResourceUtils.getString(R.string.notification_send_report_message))
                        .setTicker(ResourceUtils.getString(R.string.notification_send_report_title));

        // Public visibility lets the whole notification show on the lock screen.
        if (CompatibilityUtils.isAtLeastApi(Build.VERSION_CODES.LOLLIPOP)) {
            mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        }

        Notification mNotification = mBuilder.build();
        // The OR adds vibrate and sound while keeping any default flags the builder already set.
        mNotification.defaults |= Notification.DEFAULT_VIBRATE;
        mNotification.defaults |= Notification.DEFAULT_SOUND;

        NotificationManager mNotificationManager =
                (NotificationManager) MinistryPad.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);

        // On API 26 and later a notification needs an existing channel, so the channel is created
        // on each receive, before notify.
        if (CompatibilityUtils.isAtLeastApi(Build.VERSION_CODES.O)) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID,
                    ResourceUtils.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);

            mChannel.enableLights(true);

            mNotificationManager.createNotificationChannel(mChannel);
        }

        mNotificationManager.notify(NOTIFICATION_ID, mNotification);

        AlertUtils.refreshReminder();
    }

    private PendingIntent buildContentIntent() {
        Intent notificationIntent = new Intent(MinistryPad.getInstance(), TabsActivity.class);
        // The action string lets TabsActivity tell this launch apart from other launches. NEW_TASK
        // lets the intent start an activity from outside an activity context, and SINGLE_TOP
        // reuses an existing TabsActivity at the top.
        notificationIntent.setAction("action_send_report");
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means every reminder reuses one PendingIntent
        // and updates its intent.
        return PendingIntent.getActivity(MinistryPad.getInstance(), 0, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
