/*
 * Hosts the create or edit territory screen by building a NewTerritoryFragment from the launching
 * intent on first creation and placing it in the content view. After recreation, the restored
 * fragment is kept.
 */
package com.garmevan.jwreport.territories;

import android.os.Bundle;

import com.garmevan.jwreport.BaseActivity;
import com.garmevan.jwreport.utils.LayoutUtils;

/**
 * {@link android.app.Activity} responsible for displaying the {@link NewTerritoryFragment}.
 */

public abstract class BaseNewTerritoryActivity extends BaseActivity {

    private void addNewTerritoryFragment(Bundle savedInstanceState) {
        // Skipped on recreation, so the restored fragment and its state are not replaced.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, NewTerritoryFragment.newInstance(getIntent()))
                    .commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addNewTerritoryFragment(savedInstanceState);
        LayoutUtils.applyTaskDescription(this, true);
    }
}
