/*
 * Profile host that also finishes itself when the user taps outside its window.
 */
package com.garmevan.jwreport.visits;

import android.os.Bundle;

public class VisitProfileDialogActivity extends BaseVisitProfileActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(true);
    }
}
