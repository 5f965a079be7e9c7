package com.garmevan.jwreport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.andrefrsousa.tools.ministrypad.R;
import com.android.billingclient.api.BillingClient;
import com.garmevan.jwreport.utils.PreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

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
        PreferencesUtils.setShowTutorial(false);
        click(launcher, R.id.continue_button);
        return next(launcher);
    }

    /** The main screen with this tab of the bottom navigation tapped. */
    public static TabsActivity openTab(int tab) throws Exception {
        TabsActivity tabs = openMainScreen();
        click(tabs, tab);
        return tabs;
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

    /** Taps a drawer item of the main screen. */
    public static void drawer(TabsActivity tabs, int item) {
        NavigationView navigation = tabs.findViewById(R.id.navigationView);
        navigation.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /** Taps a drawer item and starts the screen it asks for. */
    public static <T extends Activity> T openFromDrawer(TabsActivity tabs, int item) throws Exception {
        drawer(tabs, item);
        return next(tabs);
    }

    /** Taps the + of a counter (an IncrementButton) {@code times} times. */
    public static void add(Activity activity, int counter, int times) {
        tap(activity, counter, R.id.add_button, times);
    }

    /** Taps the - of a counter {@code times} times. */
    public static void subtract(Activity activity, int counter, int times) {
        tap(activity, counter, R.id.subtract_button, times);
    }

    private static void tap(Activity activity, int counter, int button, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(counter).findViewById(button).performClick();
            idle();
        }
    }

    /** The number a counter shows. */
    public static String counter(Activity activity, int counter) {
        return text(activity.findViewById(counter), R.id.number_counter);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view that opens a picker sheet over the form's fragment; the sheet's list. */
    public static RecyclerView openSheet(Activity form, int opener, Class<? extends Fragment> sheet, int list) {
        click(form, opener);
        Fragment content = ((FragmentActivity) form).getSupportFragmentManager().findFragmentById(android.R.id.content);
        return content.getChildFragmentManager().findFragmentByTag(sheet.getName()).getView().findViewById(list);
    }

    /** The item view at the position, the list laid out tall enough to hold it. */
    public static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static AlertDialog dialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog shown");
        }
        return dialog;
    }

    public static String dialogMessage() {
        return text(dialog().getWindow().getDecorView(), android.R.id.message);
    }

    /** Presses a button (DialogInterface.BUTTON_...) of the dialog shown. */
    public static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    /** Picks the list option with this label in the dialog shown. */
    public static void choose(String option) {
        ListView options = dialog().getListView();
        for (int i = 0; i < options.getCount(); i++) {
            if (option.equals(options.getItemAtPosition(i).toString())) {
                options.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** Installs another app whose activity takes the action, with this type (or none) and these schemes. */
    public static void installHandler(String action, String type, String... schemes) throws Exception {
        ComponentName handler = new ComponentName("org.example.handler", "org.example.handler.Handler");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        if (type != null) {
            filter.addDataType(type);
        }
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(handler);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(handler, filter);
    }

    /** The products the billing stand-in says the user owns (TestMinistryPad empties it for each test). */
    @SuppressWarnings("unchecked")
    public static List<String> purchases() throws ReflectiveOperationException {
        Field field = BillingClient.class.getDeclaredField("purchases");
        field.setAccessible(true);
        return (List<String>) field.get(null);
    }

    /** The activity goes under another one (onPause), as when a screen opens over it. */
    public static void pause(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
    }

    /** The activity comes back to the front (onResume). */
    public static void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        idle();
    }

    /** Runs the main looper until the condition holds (Glide and other work finish off the main thread). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }

    /** The alarm the app set for the given receiver, or null. */
    public static ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> receiver) {
        AlarmManager manager = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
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
