/*
 * Hosts the report profile. On first creation it places a ReportProfileFragment built from the
 * launching intent in the content area, then applies the task description with the flag false.
 */
package com.garmevan.jwreport.reports;

import android.os.Bundle;

import com.garmevan.jwreport.BaseActivity;
import com.garmevan.jwreport.utils.LayoutUtils;

public abstract class BaseReportProfileActivity extends BaseActivity {
    //region Activity Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addProfileFragment(savedInstanceState);
        LayoutUtils.applyTaskDescription(this, false);
    }
    //endregion

    //region Add Profile
    private void addProfileFragment(Bundle savedInstanceState) {
        // With saved state the restored fragment is already there, and replacing it would lose its
        // state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, ReportProfileFragment.newInstance(getIntent()))
                    .commit();
        }
    }
    //endregion
}
