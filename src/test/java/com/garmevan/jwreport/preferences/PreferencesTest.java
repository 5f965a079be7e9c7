/*
 * Sets each preference through the settings fragment's own dialogs, as a tapping user would, and
 * checks what PreferencesUtils then returns. choose and type open a preference and let its dialog
 * fragment appear. They then find the dialog by the preference library's tag and answer it. The
 * phone test also covers the reminder alarm and the main screen restarting in a new night mode.
 * The tablet test checks that the dialog variant shows the stored values.
 */
package com.garmevan.jwreport.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.widget.EditText;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Screens;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.reports.ReportRemindBroadcast;
import com.garmevan.jwreport.utils.PreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void settingsFromTheDrawerAreStoredAndTheMainScreenRestartsInTheNewNightMode() throws Exception {
        TabsActivity tabs = Screens.openMainScreen();
        Activity settings = Screens.openFromDrawer(tabs, R.id.drawer_settings);
        assertTrue(settings instanceof PreferencesActivity);
        // Both settings activities host the preference fragment in R.id.container.
        PreferenceFragmentCompat fragment = fragment(settings);

        // Entry 1 of the night mode list is stored as MODE_NIGHT_YES, as asserted below.
        choose(fragment, "pref_night_mode", 1);
        choose(fragment, "pref_report_send_option", 2);
        type(fragment, "pref_secretary_email", "secretary@example.org");
        type(fragment, "pref_report_message_start", "Hello");
        type(fragment, "pref_report_message_end", "Thanks");
        // The reminder off cancels its alarm; on again sets it.
        fragment.findPreference("pref_remind_to_send_report").performClick();
        assertFalse(PreferencesUtils.isRemindToSendReport());
        assertNull(Screens.alarmFor(ReportRemindBroadcast.class));
        fragment.findPreference("pref_remind_to_send_report").performClick();
        assertTrue(PreferencesUtils.isRemindToSendReport());
        assertNotNull(Screens.alarmFor(ReportRemindBroadcast.class));
        // A third click turns the reminder off again, the value checked below.
        fragment.findPreference("pref_remind_to_send_report").performClick();

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, PreferencesUtils.getAppNightMode());
        assertEquals(2, PreferencesUtils.getReportSendOption());
        assertEquals("secretary@example.org", PreferencesUtils.getSecretaryEmail());
        // The email preference shows its stored value as its summary.
        assertEquals("secretary@example.org", fragment.findPreference("pref_secretary_email").getSummary());
        assertEquals("Hello", PreferencesUtils.getReportMessageStart());
        assertEquals("Thanks", PreferencesUtils.getReportMessageEnd());
        assertFalse(PreferencesUtils.isRemindToSendReport());

        // Back on the main screen, BaseActivity sees the new night mode and starts it again.
        settings.finish();
        // Finishing settings does not resume the main screen here, so it is paused and resumed by
        // hand.
        Screens.pause(tabs);
        Screens.resume(tabs);
        assertTrue(tabs.isFinishing());
        // The replacement TabsActivity runs in night mode and stays open.
        TabsActivity again = Screens.next(tabs);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertFalse(again.isFinishing());
    }

    /**
     * Tablets get the dialog variant, in the dialog theme; it shows the stored values.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletsOpenTheDialogSettingsShowingTheStoredValues() throws Exception {
        TabsActivity tabs = Screens.openMainScreen();
        // Written before the screen opens, so the values shown can only come from storage.
        PreferencesUtils.setSecretaryEmail("a@example.org");
        PreferencesUtils.setRemindToSendReport(false);
        Activity settings = Screens.openFromDrawer(tabs, R.id.drawer_settings);
        assertTrue(settings instanceof PreferencesDialogActivity);
        PreferenceFragmentCompat fragment = fragment(settings);
        assertEquals("a@example.org", fragment.findPreference("pref_secretary_email").getSummary());
        assertFalse(((SwitchPreferenceCompat) fragment.findPreference("pref_remind_to_send_report")).isChecked());
        // Night mode was never set, so its summary shows the Light entry.
        assertEquals("Light", fragment.findPreference("pref_night_mode").getSummary());
    }

    private static PreferenceFragmentCompat fragment(Activity settings) {
        return (PreferenceFragmentCompat) ((BasePreferencesActivity) settings)
                .getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps the list preference and the entry at index. */
    private static void choose(PreferenceFragmentCompat fragment, String key, int index) {
        fragment.findPreference(key).performClick();
        // Idling lets the dialog fragment's transaction commit so that openDialog can find it.
        Screens.idle();
        AlertDialog dialog = openDialog(fragment);
        // Clicking the item at position index selects that entry; the callers check the stored
        // value.
        dialog.getListView().performItemClick(null, index, index);
        Screens.idle();
    }

    /** Taps the text preference, types the text and presses OK. */
    private static void type(PreferenceFragmentCompat fragment, String key, String text) {
        fragment.findPreference(key).performClick();
        Screens.idle();
        AlertDialog dialog = openDialog(fragment);
        ((EditText) dialog.findViewById(android.R.id.edit)).setText(text);
        // OK stores the text, and idling lets the dialog close before the next preference opens.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    private static AlertDialog openDialog(PreferenceFragmentCompat fragment) {
        // The preference fragment adds its dialogs under this tag to its fragment manager.
        DialogFragment dialog = (DialogFragment) fragment.getFragmentManager()
                .findFragmentByTag("android.support.v14.preference.PreferenceFragment.DIALOG");
        return (AlertDialog) dialog.getDialog();
    }
}
