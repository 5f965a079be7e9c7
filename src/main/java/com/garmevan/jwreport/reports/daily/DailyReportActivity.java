package com.garmevan.jwreport.reports.daily;

/**
 * Activity for showing daily reports.
 */
public class DailyReportActivity extends BaseDailyReportActivity {
}
