/*
 * Same daily report screen as its parent, as a separate activity class.
 */
package com.garmevan.jwreport.reports.daily;

public class DailyReportDialogActivity extends BaseDailyReportActivity {
}
