package com.garmevan.jwreport.preferences;

/**
 * The settings screen on tablets, shown as a dialog; it differs only by class name.
 */
public class PreferencesDialogActivity extends BasePreferencesActivity {
}
