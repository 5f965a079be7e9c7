/*
 * Adds nothing to BaseVisitProfileActivity; all fragment hosting is inherited.
 */
package com.garmevan.jwreport.visits;

public class VisitProfileActivity extends BaseVisitProfileActivity {
}
