/*
 * Territory profile shown as an activity that finishes when the user touches outside its window.
 */
package com.garmevan.jwreport.territories;

import android.os.Bundle;

public class TerritoryProfileDialogActivity extends BaseTerritoryProfileActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(true);
    }
}
