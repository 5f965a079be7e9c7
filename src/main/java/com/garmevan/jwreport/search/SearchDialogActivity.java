/*
 * Same search screen, but a touch outside the window's bounds finishes the activity.
 */
package com.garmevan.jwreport.search;

import android.os.Bundle;

public class SearchDialogActivity extends BaseSearchActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(true);
    }

}
