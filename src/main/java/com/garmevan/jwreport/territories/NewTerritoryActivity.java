/*
 * Concrete new-territory activity, with all behaviour inherited from BaseNewTerritoryActivity.
 */
package com.garmevan.jwreport.territories;

public class NewTerritoryActivity extends BaseNewTerritoryActivity {}
