package com.garmevan.jwreport.reports;

/**
 * Adds nothing to BaseReportProfileActivity; it only gives this screen its own activity class.
 */
public class ReportProfileDialogActivity extends BaseReportProfileActivity {
}
