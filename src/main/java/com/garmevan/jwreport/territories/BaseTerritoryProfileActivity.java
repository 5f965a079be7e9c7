/*
 * Hosts the territory profile screen by building a TerritoryProfileFragment from the launching
 * intent on first creation and placing it in the content view. After recreation, the restored
 * fragment is kept.
 */
package com.garmevan.jwreport.territories;

import android.os.Bundle;

import com.garmevan.jwreport.BaseActivity;
import com.garmevan.jwreport.utils.LayoutUtils;

/**
 * {@link android.app.Activity} responsible for displaying the {@link TerritoryProfileFragment}.
 */

public abstract class BaseTerritoryProfileActivity extends BaseActivity {

    private void addProfileFragment(Bundle savedInstanceState) {
        // Skipped on recreation, so the restored fragment and its state are not replaced.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, TerritoryProfileFragment.newInstance(getIntent()))
                    .commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addProfileFragment(savedInstanceState);
        LayoutUtils.applyTaskDescription(this);
    }
}
