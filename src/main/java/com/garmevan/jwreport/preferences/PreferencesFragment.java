/*
 * Each preference from xml/preferences gets its current value and one shared change listener, and
 * onPreferenceChange sends each change by key to the matching setter. The theme list is indirect:
 * its selected index becomes a style id through pref_theme_styles, so the list's entries and that
 * array must stay in the same order. Setting values in code does not call the change listener, so
 * filling the screen writes nothing back.
 */
package com.garmevan.jwreport.preferences;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.preference.EditTextPreference;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.SwitchPreferenceCompat;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.utils.AlertUtils;
import com.garmevan.jwreport.utils.PreferencesUtils;

/**
 * The preferences in xml/preferences are not persistent: each shows the value PreferencesUtils
 * holds, and a change is written through its setter, so the stored keys and types stay those
 * PreferencesUtils reads. The lists' values are strings, parsed here into the stored ints.
 */
public class PreferencesFragment extends PreferenceFragmentCompat {

    public static PreferencesFragment newInstance() {
        return new PreferencesFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);

        // The theme is stored as a style id, so the list index is found by matching it against
        // pref_theme_styles; if no style matches, no entry is selected.
        ListPreference theme = bind("pref_theme");
        int[] themes = getThemeStyles();
        for (int i = 0; i < themes.length; i++) {
            if (themes[i] == PreferencesUtils.getAppCurrentTheme()) {
                theme.setValueIndex(i);
            }
        }
        // The stored ints are turned into strings to match the lists' entry values; a stored int
        // with no matching entry leaves the list unselected.
        this.<ListPreference>bind("pref_night_mode").setValue(String.valueOf(PreferencesUtils.getAppNightMode()));
        this.<ListPreference>bind("pref_report_send_option").setValue(String.valueOf(PreferencesUtils.getReportSendOption()));
        bindText("pref_secretary_email", PreferencesUtils.getSecretaryEmail());
        bindText("pref_report_message_start", PreferencesUtils.getReportMessageStart());
        bindText("pref_report_message_end", PreferencesUtils.getReportMessageEnd());
        this.<SwitchPreferenceCompat>bind("pref_remind_to_send_report").setChecked(PreferencesUtils.isRemindToSendReport());
    }

    /**
     * Every bound key must exist in the XML, or findPreference returns null and the next line
     * throws; T is inferred from the call site, so a wrong type fails with ClassCastException at
     * that assignment.
     */
    @SuppressWarnings("unchecked")
    private <T extends Preference> T bind(String key) {
        T preference = (T) findPreference(key);
        preference.setOnPreferenceChangeListener(this::onPreferenceChange);
        return preference;
    }

    /**
     * A text preference shows its text as the summary.
     */
    private void bindText(String key, String text) {
        EditTextPreference preference = bind(key);
        preference.setText(text);
        preference.setSummary(text);
    }

    /**
     * The style ids of the themes offered, in the order of the theme list.
     */
    private int[] getThemeStyles() {
        TypedArray array = getResources().obtainTypedArray(R.array.pref_theme_styles);
        int[] styles = new int[array.length()];
        for (int i = 0; i < styles.length; i++) {
            // getResourceId gives 0 for an entry that is not a resource; the array is recycled
            // afterwards and must not be read again.
            styles[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return styles;
    }

    /**
     * BaseActivity applies a new theme or night mode when a screen resumes.
     */
    private boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (preference.getKey()) {
            case "pref_theme":
                // newValue is the chosen entry value, an index string: for "1" the stored style is
                // getThemeStyles()[1].
                PreferencesUtils.setAppCurrentTheme(getThemeStyles()[Integer.parseInt((String) newValue)]);
                break;
            case "pref_night_mode":
                PreferencesUtils.setAppNightMode(Integer.parseInt((String) newValue));
                break;
            case "pref_report_send_option":
                PreferencesUtils.setReportSendOption(Integer.parseInt((String) newValue));
                break;
            case "pref_secretary_email":
                PreferencesUtils.setSecretaryEmail((String) newValue);
                break;
            case "pref_report_message_start":
                PreferencesUtils.setReportMessageStart((String) newValue);
                break;
            case "pref_report_message_end":
                PreferencesUtils.setReportMessageEnd((String) newValue);
                break;
            case "pref_remind_to_send_report":
                PreferencesUtils.setRemindToSendReport((Boolean) newValue);
                // Runs after the setter because refreshReminder reads isRemindToSendReport to
                // decide between setting and cancelling the alarm.
                AlertUtils.refreshReminder();
                break;
        }
        // Keeps a text preference's summary in step with its new text.
        if (preference instanceof EditTextPreference) {
            preference.setSummary((String) newValue);
        }
        // Returning true lets the preference accept and show the new value; keys not handled by
        // the switch still reach here and are accepted.
        return true;
    }
}
