/*
 * Adds nothing to BaseNewVisitActivity; all fragment hosting is inherited.
 */
package com.garmevan.jwreport.visits;

public class NewVisitActivity extends BaseNewVisitActivity {
}
