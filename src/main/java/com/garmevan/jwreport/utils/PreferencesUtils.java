/*
 * Keeps the app's settings and persisted state in the default SharedPreferences, one key per
 * setting, behind static getter and setter pairs. The store is fetched once, in the static
 * initializer, from the application instance, so that instance must exist before this class is
 * first used. Each setter opens an editor, puts one value and calls apply. Each getter passes a
 * default that is returned while the key has never been written. Timer start time, accumulated
 * time and state are kept side by side here for the timer code.
 */
package com.garmevan.jwreport.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatDelegate;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.MinistryPad;

public final class PreferencesUtils {

    /**
     * Shared by every method in the class and assigned only in the static block.
     */
    private static SharedPreferences preferences;

    static {
        // Runs on first use of the class; if MinistryPad.getInstance() returned null at that
        // moment, class initialization would fail.
        preferences = PreferenceManager.getDefaultSharedPreferences(MinistryPad.getInstance());
    }

    public static void setCurrentTab(int currentTab) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("current_tab", currentTab);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after sees the new value without waiting.
        editor.apply();
    }

    public static void setTimerStartTime(long startTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("timer_start_time", startTime);
        editor.apply();
    }

    public static void setTimerState(String timerState) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("timer_state", timerState);
        // The state strings are the ones TimerUtils classifies, such as "start_timer" or
        // "pause_timer_notification".
        editor.apply();
    }

    public static void setDoBackupOnConnectivity(boolean doBackupOnConnectivity) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("do_backup_when_device_gets_connectivity", doBackupOnConnectivity);
        editor.apply();
    }

    public static boolean isDoBackupOnConnectivity() {
        return preferences.getBoolean("do_backup_when_device_gets_connectivity", false);
    }

    public static String getTimerState() {
        // With no stored state the timer reads as stopped, because TimerUtils.isStopTimerState
        // accepts "stop_timer".
        return preferences.getString("timer_state", "stop_timer");
    }

    public static void setReportSendOption(int reportSendOption) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("report_send_option", reportSendOption);
        editor.apply();
    }

    public static void setTimerAccumulatedTime(long accumulatedTime) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong("timer_accumulated_time", accumulatedTime);
        editor.apply();
    }

    public static void setReportMessageStart(String messageStart) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("report_message_start", messageStart);
        editor.apply();
    }

    public static void setShowTutorial(boolean showTutorial) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("show_tutorial", showTutorial);
        editor.apply();
    }

    public static long getTimerStartTime() {
        // 0 is returned while no start time has been stored.
        return preferences.getLong("timer_start_time", 0L);
    }

    public static void setChangesToBackup(int changes) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("changes_to_backup", changes);
        editor.apply();
    }

    public static void setReportMessageEnd(String messageEnd) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("report_message_end", messageEnd);
        editor.apply();
    }

    public static void setHasAppBeenRestored(boolean hasBeenRestored) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("has_app_been_restored", hasBeenRestored);
        editor.apply();
    }

    public static long getTimerAccumulatedTime() {
        return preferences.getLong("timer_accumulated_time", 0L);
    }

    public static void setAppCurrentTheme(int theme) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("app_current_theme", theme);
        editor.apply();
    }

    public static void setSecretaryEmail(String email) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("secretary_email", email);
        editor.apply();
    }

    public static void setRemindToSendReport(boolean remindToSendReport) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("remind_to_send_report", remindToSendReport);
        editor.apply();
    }

    public static int getCurrentTab() {
        // Tab index 0 is used until a tab is saved.
        return preferences.getInt("current_tab", 0);
    }

    public static void setAppNightMode(int nightMode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("app_night_mode", nightMode);
        editor.apply();
    }

    public static void setCoverPhoto(String coverPhoto) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("cover_photo", coverPhoto);
        editor.apply();
    }

    public static boolean isShowTutorial() {
        // The tutorial counts as pending until setShowTutorial(false) is stored.
        return preferences.getBoolean("show_tutorial", true);
    }

    public static boolean hasAppBeenRestored() {
        return preferences.getBoolean("has_app_been_restored", false);
    }

    public static int getReportSendOption() {
        return preferences.getInt("report_send_option", 0);
    }

    public static String getReportMessageStart() {
        // The default text comes from a string resource resolved at call time, so until the user
        // saves a message, the text follows the current resource configuration.
        return preferences.getString(
                "report_message_start",
                ResourceUtils.getString(R.string.pref_send_report_start_summary)
        );
    }

    public static String getReportMessageEnd() {
        // Same fallback rule as the opening text, using the end-of-message summary string.
        return preferences.getString(
                "report_message_end",
                ResourceUtils.getString(R.string.pref_send_report_end_summary)
        );
    }

    public static String getSecretaryEmail() {
        return preferences.getString("secretary_email", "");
    }

    public static boolean isRemindToSendReport() {
        // Reminders are on by default.
        return preferences.getBoolean("remind_to_send_report", true);
    }

    public static String getCoverPhoto() {
        return preferences.getString("cover_photo", "");
    }

    public static int getChangesToBackup() {
        // Reads 5 until another count has been stored.
        return preferences.getInt("changes_to_backup", 5);
    }

    public static boolean isOpenAppWithoutLogin() {
        return preferences.getBoolean("open_app_without_login", false);
    }

    /**
     * Takes no argument and writes true, so this class only turns the flag on; nothing here sets
     * it back to false.
     */
    public static void setOpenAppWithoutLogin() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("open_app_without_login", true);
        editor.apply();
    }

    public static int getAppCurrentTheme() {
        // The default is a style resource id, so the int stored by setAppCurrentTheme is read back
        // as a theme style id.
        return preferences.getInt("app_current_theme", R.style.Theme_JW_Report_Blue);
    }

    public static int getAppNightMode() {
        // Defaults to AppCompatDelegate.MODE_NIGHT_NO, so the stored int is read as an
        // AppCompatDelegate night-mode constant.
        return preferences.getInt("app_night_mode", AppCompatDelegate.MODE_NIGHT_NO);
    }
}
