package com.garmevan.jwreport.preferences;

/**
 * The settings screen on phones.
 */
public class PreferencesActivity extends BasePreferencesActivity {
}
