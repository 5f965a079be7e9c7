/*
 * Shows a territory profile, using the base profile activity's behaviour unchanged.
 */
package com.garmevan.jwreport.territories;

public class TerritoryProfileActivity extends BaseTerritoryProfileActivity {

}
