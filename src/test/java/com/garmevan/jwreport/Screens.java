package com.garmevan.jwreport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: walks the app the way a user does, from the launcher on, and starts the screens
 * the app asks Android to start.
 */
public final class Screens {

    private Screens() {}

    /** The launcher screen, as Android starts it, with the storage permissions granted. */
    public static Activity launch() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Values.permissions);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        idle();
        return activity;
    }

    /** From the launcher, "continue without login" (the intro is skipped) up to the main screen. */
    public static TabsActivity openMainScreen() throws Exception {
        Activity launcher = launch();
        com.garmevan.jwreport.utils.PreferencesUtils.setShowTutorial(false);
        click(launcher, com.andrefrsousa.tools.ministrypad.R.id.continue_button);
        return next(launcher);
    }

    /** Starts, the way Android would, the activity that {@code from} asked to start last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started from " + from);
        }
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    /** Runs the main looper until the condition holds (Glide and other work finish off the main thread). */
    public static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }

    /** The alarm the app set for the given receiver, or null. */
    public static org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> receiver) {
        android.app.AlarmManager manager =
                RuntimeEnvironment.getApplication().getSystemService(android.app.AlarmManager.class);
        for (org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (receiver.getName().equals(intent.getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
