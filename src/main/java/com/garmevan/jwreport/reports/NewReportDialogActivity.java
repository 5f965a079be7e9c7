/*
 * A second entry point to the same new-report form, adding no behaviour.
 */
package com.garmevan.jwreport.reports;

public class NewReportDialogActivity extends BaseNewReportActivity {
}
