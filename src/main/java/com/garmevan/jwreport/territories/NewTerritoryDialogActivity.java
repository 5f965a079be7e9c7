package com.garmevan.jwreport.territories;

/**
 * Dummy {@link android.app.Activity} that extends from {@link BaseNewTerritoryActivity}.
 */

public class NewTerritoryDialogActivity extends BaseNewTerritoryActivity {
}
