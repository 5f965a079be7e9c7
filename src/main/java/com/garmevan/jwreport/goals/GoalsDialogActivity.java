/*
 * Dialog-style goals screen; all behaviour comes from BaseGoalsActivity.
 */
package com.garmevan.jwreport.goals;

public class GoalsDialogActivity extends BaseGoalsActivity {
}
