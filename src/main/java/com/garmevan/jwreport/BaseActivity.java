/*
 * Base for the app's activities. onCreate applies the stored night mode and theme, or a dialog
 * theme when the show-as-dialog extra is set, before super.onCreate, then colours the recents
 * entry. onResume leaves for sign-in when no FirebaseAuth user exists and login is required. It
 * also restarts the activity when the stored theme or night mode changed since onCreate. onPause
 * and onResume deactivate and activate MinistryPad, and permission results go to the BaseFragment
 * in the content view.
 */
package com.garmevan.jwreport;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;

import com.garmevan.jwreport.backup.AutoBackupUtils;
import com.garmevan.jwreport.utils.AttributesUtils;
import com.garmevan.jwreport.utils.CompatibilityUtils;
import com.garmevan.jwreport.utils.IntentCreator;
import com.garmevan.jwreport.utils.PreferencesUtils;
import com.garmevan.jwreport.utils.ShortcutUtils;
import com.google.firebase.auth.FirebaseAuth;

public abstract class BaseActivity extends AppCompatActivity {

    protected String tag = getClass().getSimpleName();

    /**
     * Values read in onCreate; onResume compares them with the stored preferences to detect
     * changes made elsewhere.
     */
    private int themeId;
    private int nightMode;

    protected BaseActivity() {}

    @Override
    protected void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        {
            // Request code 8 reschedules the automatic backup, whatever the result code.
            if (requestCode == 8) {
                AutoBackupUtils.scheduleAutoBackup();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        nightMode = PreferencesUtils.getAppNightMode();
        themeId = PreferencesUtils.getAppCurrentTheme();
        AppCompatDelegate.setDefaultNightMode(nightMode);

        MinistryPad.getInstance().setTheme(themeId);
        MinistryPad.getInstance().getTheme().applyStyle(themeId, true);

        if (isShowAsDialog()) {
            // Check if this activity has an dialog theme, otherwise apply one.
            int dialogTheme = com.andrefrsousa.tools.ministrypad.R.style.Theme_JW_Report_Dialog_Blue;
            try {
                dialogTheme = AttributesUtils.resolveAttribute(MinistryPad.getInstance(),
                        com.andrefrsousa.tools.ministrypad.R.attr.applicationDialogTheme);
            } catch (IllegalArgumentException e) {
                // No themes found, the dialogTheme is already defined with a default value
            }
            // Apply the theme
            setTheme(dialogTheme);
            getTheme().applyStyle(dialogTheme, true);
        } else {
            setTheme(themeId);
            getTheme().applyStyle(themeId, true);
        }
        // The themes are set before super.onCreate so the window and any views created there pick
        // them up.
        super.onCreate(savedInstanceState);

        // On Lollipop and later, the recents entry takes the theme's colorPrimaryDark colour.
        if (CompatibilityUtils.isAtLeastApi(Build.VERSION_CODES.LOLLIPOP)) {
            int color = ContextCompat.getColor(this,
                    AttributesUtils.resolveAttribute(this, android.support.design.R.attr.colorPrimaryDark));
            setTaskDescription(new ActivityManager.TaskDescription(null, null, color));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MinistryPad.getInstance().deactivate();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the fragment at android.R.id.content receives the callback, and only when it is a
        // BaseFragment; otherwise the default handling runs.
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);

        if (fragment != null && fragment instanceof BaseFragment) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        MinistryPad ministryPad = MinistryPad.getInstance();
        super.onResume();
        ministryPad.activate();
        // The sign-in check runs after activate. On failure it clears the restored flag, starts
        // sign-in and finishes, skipping the theme check below.
        if (!PreferencesUtils.isOpenAppWithoutLogin() && FirebaseAuth.getInstance().getCurrentUser() == null) {
            PreferencesUtils.setHasAppBeenRestored(false);
            IntentCreator.Base.startGoogleSignIn(this);
            finish();
            return;
        }

        int currentTheme = PreferencesUtils.getAppCurrentTheme();
        int currentNightMode = PreferencesUtils.getAppNightMode();
        // A changed theme or night mode, or applyDayNight reporting an applied change, restarts
        // the activity with the same intent so onCreate applies the new styles.
        if (themeId != currentTheme
                || nightMode != currentNightMode
                || getDelegate().applyDayNight()) {
            Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
        ShortcutUtils.publishAppShortcuts(this);
    }

    /**
     * Activities started with this boolean extra set to true are themed as dialogs in onCreate.
     */
    public boolean isShowAsDialog() {
        return getIntent().getBooleanExtra(
                "com.example.tools.ministrypad.intent.extra.EXTRA_SHOW_AS_DIALOG", false);
    }
}
