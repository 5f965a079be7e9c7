/*
 * Exercises the sign-in launcher together with Drive backups: the storage permission request
 * before sign-in, the answer to the Google sign-in intent, Firebase authentication, restoring from
 * Drive's app folder, and later backups triggered by changes, by reconnection and by a daily
 * alarm. The app folder is the directory files/drive/appfolder, so counting its files counts
 * backups. The helpers at the end form one chain: launcher() starts GoogleSignInActivity, and
 * signIn() grants permissions when needed and calls answer(). answer() returns the sign-in result
 * and lets the posted work finish.
 */
package com.garmevan.jwreport.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Screens;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.Values;
import com.garmevan.jwreport.backup.AutoBackupAlarmBroadcast;
import com.garmevan.jwreport.backup.AutoBackupService;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.ReportDB;
import com.garmevan.jwreport.intro.IntroActivity;
import com.garmevan.jwreport.utils.PermissionUtils;
import com.garmevan.jwreport.utils.PreferencesUtils;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void signInWithAnEmptyDriveOpensTheMainScreenAndGoalsShowTheUser() throws Exception {
        // The tutorial is switched off, so the sign-in leads straight to TabsActivity.
        TabsActivity tabs = signedInMainScreen();
        // An empty app folder counts as restored; Google+ finds no cover photo.
        assertTrue(PreferencesUtils.hasAppBeenRestored());
        assertTrue(TextUtils.isEmpty(PreferencesUtils.getCoverPhoto()));

        Screens.click(tabs, R.id.card_view_goals);
        Activity goals = Screens.next(tabs);
        // The goals screen shows the name and email from the account extras given to the sign-in.
        assertEquals("Ana", Screens.text(goals, R.id.user_username));
        assertEquals("ana@example.com", Screens.text(goals, R.id.user_email));
        ImageView photo = goals.findViewById(R.id.user_avatar_image);
        // The avatar is loaded from the account's photo URL after the screen opens, so the test
        // waits for a drawable instead of checking at once.
        Screens.waitFor(() -> photo.getDrawable() != null);
    }

    @Test
    public void failedSignInsShowTheirMessageAndAFailedRestoreOffersRetryAndProceed() throws Exception {
        // The permissions are not held yet, so only this first signIn goes through the permission
        // request; later calls find them granted.
        Activity launcher = launcher();
        signIn(launcher, Activity.RESULT_CANCELED, null);
        // A cancelled sign-in shows the generic error and re-enables the button for another try.
        assertEquals(app.getString(R.string.error_code_error), Screens.dialogMessage());
        assertTrue(launcher.findViewById(R.id.sign_in_button).isEnabled());

        // With the token "bad" the sign-in result arrives but authentication fails, and no
        // Firebase user is left behind.
        signIn(launcher, Activity.RESULT_OK, account().putExtra(GoogleSignInApi.EXTRA_ID_TOKEN, "bad"));
        assertEquals(app.getString(R.string.login_authentication_failed), Screens.dialogMessage());
        assertTrue(launcher.findViewById(R.id.sign_in_button).isEnabled());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        // A backup that cannot be read: the restore fails.
        new File(driveFolder(), "9999999999999-reportpadDB_Backup.realm").mkdirs();
        // The directory made above has a backup file's name but is not a file, so the restore
        // after this sign-in fails.
        signIn(launcher, Activity.RESULT_OK, account());
        assertEquals(app.getString(R.string.dialog_error_retrieving_backup_message), Screens.dialogMessage());
        // Negative retries: the launcher starts the sign-in intent again, which answer() takes and
        // answers with the same account, so the same failure comes back.
        Screens.press(DialogInterface.BUTTON_NEGATIVE);
        answer(launcher, Activity.RESULT_OK, account());
        assertEquals(app.getString(R.string.dialog_error_retrieving_backup_message), Screens.dialogMessage());
        // Positive proceeds without the backup: the app is marked restored and goes on to the
        // intro, because this test never turned the tutorial off.
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(PreferencesUtils.hasAppBeenRestored());
        assertTrue(Screens.next(launcher) instanceof IntroActivity);
    }

    @Test
    public void everyFifthChangeIsBackedUpToDriveAndAFreshInstallRestoresIt() throws Exception {
        TabsActivity tabs = signedInMainScreen();
        // The 5th change is the third tap's register; Drive answers once the tap also wrote the report.
        // The 10th, the fifth tap's report, backs up again: the restore takes the newer file.
        Screens.add(tabs, R.id.number_studies, 5);
        // Two files: one from the 5th change and one from the 10th.
        assertEquals(2, driveFolder().list().length);

        // The same account on a fresh install: the app's data and permissions are gone, Drive keeps its file.
        FirebaseAuth.getInstance().signOut();
        // commit() writes synchronously, so the cleared preferences are in place before the next
        // sign-in reads them.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        // Deleting the Realm file and the local backup file leaves Drive's copy as the only one;
        // the null check below confirms the local database is empty.
        assertTrue(new File(app.getFilesDir(), "reportpadDB.realm").delete());
        assertTrue(new File(Values.backupFilePath).delete());
        // With the permissions denied again, the second sign-in repeats the permission request
        // inside signIn().
        shadowOf(app).denyPermissions(Values.permissions);
        assertNull(RealmHelper.INSTANCE.getFirst(ReportDB.class));

        Activity launcher = launcher();
        signIn(launcher, Activity.RESULT_OK, account());
        // The preferences were cleared, so the tutorial shows again after the restore.
        assertTrue(Screens.next(launcher) instanceof IntroActivity);
        // The restored count of 5 is the one the five taps reached before the reinstall.
        assertEquals(5, RealmHelper.INSTANCE.getFirst(ReportDB.class).getStudies());
    }

    @Test
    public void offlineTheBackupWaitsForTheConnectionAndTheDailyAlarmBacksUp() throws Exception {
        TabsActivity tabs = signedInMainScreen();
        // Signing in schedules the repeating backup alarm; its interval is one day, 86,400,000 ms.
        ShadowAlarmManager.ScheduledAlarm alarm = Screens.alarmFor(AutoBackupAlarmBroadcast.class);
        assertEquals(TimeUnit.DAYS.toMillis(1), alarm.interval);

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The active network is kept so it can be put back after going offline.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Screens.add(tabs, R.id.number_publication, 5);
        // Offline, the five changes only set the pending flag, and nothing reaches the folder.
        assertTrue(PreferencesUtils.isDoBackupOnConnectivity());
        assertEquals(0, driveFolder().list().length);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The connectivity broadcast makes the app run the pending backup and clear the flag.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Screens.idle();
        assertFalse(PreferencesUtils.isDoBackupOnConnectivity());
        File[] backups = driveFolder().listFiles();
        assertEquals(1, backups.length);

        // Deleting the file lets the alarm's backup be counted on its own.
        assertTrue(backups[0].delete());
        // Firing the alarm's PendingIntent leads to a started AutoBackupService intent;
        // Robolectric only records started services, so the test builds the service from that
        // intent and handles it.
        alarm.operation.send();
        Screens.idle();
        Robolectric.buildIntentService(AutoBackupService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        Screens.idle();
        assertEquals(1, driveFolder().list().length);

        // Without the storage permission there is no backup file: nothing goes to Drive, the backup waits.
        shadowOf(app).denyPermissions(Values.permissions);
        // Still one file: this change leaves Drive untouched and sets the pending flag again.
        Screens.add(tabs, R.id.number_publication, 5);
        assertEquals(1, driveFolder().list().length);
        assertTrue(PreferencesUtils.isDoBackupOnConnectivity());
    }

    @Test
    public void withoutLoginABackupStaysPendingAndTheSignInScreenStaysClosed() throws Exception {
        // Not signed in: this test never goes through GoogleSignInActivity.
        TabsActivity tabs = Screens.openMainScreen();
        Screens.add(tabs, R.id.number_publication, 3);
        // A backup that falls due without a login does not open the sign-in screen; it only stays
        // pending.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(PreferencesUtils.isDoBackupOnConnectivity());
        assertEquals(0, driveFolder().list().length);
    }

    private TabsActivity signedInMainScreen() throws Exception {
        // Without this, the sign-in would lead to IntroActivity instead of the main screen.
        PreferencesUtils.setShowTutorial(false);
        Activity launcher = launcher();
        signIn(launcher, Activity.RESULT_OK, account());
        return Screens.next(launcher);
    }

    /** The launcher as Android starts it, without the storage permissions. */
    private static Activity launcher() {
        Activity launcher = Robolectric.buildActivity(GoogleSignInActivity.class).setup().get();
        // Idling runs the work the launcher posted during setup before the test taps anything.
        Screens.idle();
        return launcher;
    }

    /** Taps sign-in, grants the storage permissions when asked (code 5), then answers the sign-in. */
    private void signIn(Activity launcher, int resultCode, Intent data) {
        ShadowActivity shadow = shadowOf(launcher);
        // Read before the tap, because the permission request only happens when the permissions
        // are missing.
        boolean granted = PermissionUtils.hasPermissions(app, Values.permissions);
        assertTrue(launcher.findViewById(R.id.sign_in_button).isEnabled());
        Screens.click(launcher, R.id.sign_in_button);
        if (!granted) {
            assertEquals(5, shadow.getLastRequestedPermission().requestCode);
            // The system permission dialog is also recorded as a started activity for result with
            // code 5; taking it off the queue lets answer() find the sign-in intent next.
            assertEquals(5, shadow.getNextStartedActivityForResult().requestCode);
            // Only the first one granted: no sign-in yet.
            shadowOf(app).grantPermissions(Values.permissions[0]);
            launcher.onRequestPermissionsResult(5, Values.permissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
            ShadowActivity.IntentForResult next = shadow.peekNextStartedActivityForResult();
            // Peeking leaves the queue as it is; a partial grant must not start the sign-in intent
            // (code 6).
            assertTrue(next == null || next.requestCode != 6);
            shadowOf(app).grantPermissions(Values.permissions);
            // With both granted, the launcher now starts the sign-in intent that answer() picks
            // up.
            launcher.onRequestPermissionsResult(5, Values.permissions, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        }
        answer(launcher, resultCode, data);
    }

    /** Answers the sign-in intent (code 6) the way Android returns its result. */
    private static void answer(Activity launcher, int resultCode, Intent data) {
        ShadowActivity shadow = shadowOf(launcher);
        ShadowActivity.IntentForResult signIn = shadow.getNextStartedActivityForResult();
        // Code 6 tells the launcher's result callback that this is the sign-in answer.
        assertEquals(6, signIn.requestCode);
        assertEquals(GoogleSignInApi.ACTION_SIGN_IN, signIn.intent.getAction());
        shadow.receiveResult(signIn.intent, resultCode, data);
        // Idling lets the authentication, restore and next screen that follow the result run
        // before the caller makes its assertions.
        Screens.idle();
    }

    private static Intent account() {
        // Carries the id, email, display name and photo URL of a sign-in result; the photo points
        // to a drawable inside the app, so loading it needs no network.
        return new Intent().putExtra(GoogleSignInApi.EXTRA_ID, "42").putExtra(GoogleSignInApi.EXTRA_EMAIL, "ana@example.com")
                .putExtra(GoogleSignInApi.EXTRA_DISPLAY_NAME, "Ana")
                .putExtra(GoogleSignInApi.EXTRA_PHOTO_URL, "android.resource://com.andrefrsousa.tools.ministrypad/drawable/bg_report_1");
    }

    private File driveFolder() {
        File folder = new File(app.getFilesDir(), "drive/appfolder");
        // mkdirs makes sure the folder exists, so list() returns an array, not null, before the
        // first backup.
        folder.mkdirs();
        return folder;
    }
}
