package com.garmevan.jwreport.stats;

/**
 * Dummy {@link android.app.Activity} that extends from {@link BaseStatsActivity}.
 */

public class StatsDialogActivity extends BaseStatsActivity {
}
