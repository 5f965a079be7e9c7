/*
 * Concrete statistics activity with no behaviour beyond BaseStatsActivity.
 */
package com.garmevan.jwreport.stats;

public class StatsActivity extends BaseStatsActivity {}
