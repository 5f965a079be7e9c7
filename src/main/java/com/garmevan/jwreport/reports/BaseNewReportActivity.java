/*
 * Hosts the new-report form. On first creation it places a NewReportFragment built from the
 * launching intent in the content area, then applies the task description with the flag true.
 */
package com.garmevan.jwreport.reports;

import android.os.Bundle;

import com.garmevan.jwreport.BaseActivity;
import com.garmevan.jwreport.utils.LayoutUtils;

public abstract class BaseNewReportActivity extends BaseActivity {
    //region Activity Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addReportFragment(savedInstanceState);
        LayoutUtils.applyTaskDescription(this, true);
    }
    //endregion

    //region Add Fragment
    private void addReportFragment(Bundle savedInstanceState) {
        // A non-null bundle means the fragment manager restores the earlier fragment itself, so
        // replacing it here would drop that fragment's state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, NewReportFragment.newInstance(getIntent()))
                    .commit();
        }
    }
    //endregion
}
