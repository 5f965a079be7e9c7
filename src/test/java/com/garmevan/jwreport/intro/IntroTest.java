/*
 * Walks the first-run flow: continuing without login, paging through the intro, and asking for the
 * permissions in Values.permissions. They are requested from the intro's done button or from the
 * explainer that the main screen opens. refuseThenGrantThePermissions serves both: it registers a
 * storage permission group so the refusal dialog can name it, then plays a full refusal, a partial
 * grant and a full grant in that order. Preference flags (continue without login, show tutorial,
 * restored) decide which screen each start leads to.
 */
package com.garmevan.jwreport.intro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Screens;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.Values;
import com.garmevan.jwreport.backup.AutoBackupAlarmBroadcast;
import com.garmevan.jwreport.google.GoogleSignInActivity;
import com.garmevan.jwreport.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Continue without login, the intro and the permissions explainer (on whose return the daily
 * backup is scheduled).
 */
@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    /**
     * One result per entry of Values.permissions, in the same order, as onRequestPermissionsResult
     * receives them.
     */
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void continueWithoutLoginShowsTheIntroOnceThenTheMainScreen() throws Exception {
        Activity launcher = Screens.launch();
        // Denied before continuing, so the intro's done button has to ask for them.
        shadowOf(app).denyPermissions(Values.permissions);
        Screens.click(launcher, R.id.continue_button);
        assertTrue(launcher.isFinishing());
        assertTrue(PreferencesUtils.isOpenAppWithoutLogin());
        // The tutorial flag starts set, so continuing leads to the intro rather than the main
        // screen.
        IntroActivity intro = Screens.next(launcher);

        // Four pages, each with its title as the headline; next walks to the last, which offers done only.
        List<String> titles = new ArrayList<>();
        // Each page fragment shows its title in R.id.intro_subtitle, and the fragments come in
        // page order.
        for (Fragment page : intro.getSupportFragmentManager().getFragments()) {
            titles.add(Screens.text(page.getView(), R.id.intro_subtitle));
        }
        assertEquals("[Timer, Visits, Reports, Territories]", titles.toString());
        // Three taps from the first page reach the fourth and last page.
        for (int i = 0; i < 3; i++) {
            Screens.click(intro, R.id.tutorial_next_button);
        }
        assertEquals(View.VISIBLE, intro.findViewById(R.id.tutorial_done_button).getVisibility());
        assertEquals(View.INVISIBLE, intro.findViewById(R.id.tutorial_next_button).getVisibility());
        assertEquals(View.INVISIBLE, intro.findViewById(R.id.tutorial_skip_button).getVisibility());

        // Done asks for the permissions.
        refuseThenGrantThePermissions(intro, R.id.tutorial_done_button);
        // Finishing the intro clears the tutorial flag, which is why the next launch skips it.
        assertFalse(PreferencesUtils.isShowTutorial());
        assertTrue(intro.isFinishing());
        assertTrue(Screens.next(intro) instanceof TabsActivity);

        // Later starts go straight to the main screen.
        Activity again = Screens.launch();
        assertTrue(again.isFinishing());
        assertTrue(Screens.next(again) instanceof TabsActivity);
    }

    @Test
    public void skipWithPermissionsHeldEndsTheIntroAndSignedOutUsersGoBackToSignIn() throws Exception {
        // Because the permissions are already held, skip ends the intro without any request.
        shadowOf(app).grantPermissions(Values.permissions);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Screens.click(intro, R.id.tutorial_skip_button);
        assertNull(shadowOf(intro).getLastRequestedPermission());
        assertFalse(PreferencesUtils.isShowTutorial());

        // Neither signed in nor "continue without login": the main screen sends the user to sign-in.
        PreferencesUtils.setHasAppBeenRestored(true);
        TabsActivity tabs = Screens.next(intro);
        // Not signed in and not continuing without login, the main screen closes itself and starts
        // GoogleSignInActivity.
        assertTrue(tabs.isFinishing());
        assertFalse(PreferencesUtils.hasAppBeenRestored());
        assertEquals(GoogleSignInActivity.class.getName(),
                shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainScreenExplainsMissingPermissionsUntilGrantedThenSchedulesTheDailyBackup() throws Exception {
        Activity launcher = Screens.launch();
        shadowOf(app).denyPermissions(Values.permissions);
        // With the tutorial off, continuing opens the main screen directly, and the permissions
        // are still missing there.
        PreferencesUtils.setShowTutorial(false);
        Screens.click(launcher, R.id.continue_button);
        TabsActivity tabs = Screens.next(launcher);
        // The explainer answers under code 8; until then the daily backup, which needs the permissions, waits.
        ShadowActivity.IntentForResult started = shadowOf(tabs).getNextStartedActivityForResult();
        assertEquals(8, started.requestCode);
        assertNull(Screens.alarmFor(AutoBackupAlarmBroadcast.class));
        IntroPermissionsActivity explainer = Screens.next(tabs);
        // The explainer reuses the intro page layout, with the permissions title in the subtitle
        // view.
        assertEquals(app.getString(R.string.tutorial_permissions_title), Screens.text(explainer, R.id.intro_subtitle));

        refuseThenGrantThePermissions(explainer, R.id.grant_permissions_button);
        assertTrue(explainer.isFinishing());
        // The main screen schedules the daily backup on the explainer's result, even a cancelled
        // one; before that result no alarm existed.
        shadowOf(tabs).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertNotNull(Screens.alarmFor(AutoBackupAlarmBroadcast.class));
    }

    /** Taps the button, which asks for the permissions (code 5); a refusal, of all or of one, explains and stays; then they are granted. */
    private void refuseThenGrantThePermissions(Activity activity, int button) {
        // The device's storage permission group, which names the permission in the explanation.
        PermissionGroupInfo storage = new PermissionGroupInfo();
        storage.name = "android.permission-group.STORAGE";
        // getIdentifier looks up the framework's storage group label by name, so the dialog shows
        // the device's own wording.
        storage.labelRes = Resources.getSystem().getIdentifier("permgrouplab_storage", "string", "android");
        PermissionInfo write = new PermissionInfo();
        // Only the first permission is given a group, and the message names that group's label.
        write.name = Values.permissions[0];
        write.group = storage.name;
        shadowOf(app.getPackageManager()).addPermissionGroupInfo(storage);
        shadowOf(app.getPackageManager()).addPermissionInfo(write);
        Screens.click(activity, button);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(5, request.requestCode);
        assertArrayEquals(Values.permissions, request.requestedPermissions);
        // Taking the dialog off the queue means the checks below see only what the screen starts
        // after each answer.
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
        activity.onRequestPermissionsResult(5, Values.permissions, DENIED);
        // The refusal explains itself in a dialog and keeps the screen open.
        assertEquals("Ministry Pad needs the Files permission for this. You can grant it in the app settings.",
                Screens.dialogMessage());
        assertFalse(activity.isFinishing());
        // Nothing new is started, so there is no next screen while a permission is missing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Only the first one granted: still refused.
        shadowOf(app).grantPermissions(Values.permissions[0]);
        activity.onRequestPermissionsResult(5, Values.permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(app).grantPermissions(Values.permissions);
        // Both are granted; each caller then checks what follows, such as the screen finishing.
        activity.onRequestPermissionsResult(5, Values.permissions, GRANTED);
    }
}
