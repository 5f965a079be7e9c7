/*
 * Hosts the statistics screen by placing a new StatsFragment in the window's content view on first
 * creation. After recreation, the fragment manager restores the existing fragment instead.
 */
package com.garmevan.jwreport.stats;

import android.os.Bundle;

import com.garmevan.jwreport.BaseActivity;
import com.garmevan.jwreport.utils.LayoutUtils;

/**
 * {@link android.app.Activity} responsible for displaying the {@link StatsFragment}.
 */

public abstract class BaseStatsActivity extends BaseActivity {

    private void addStatsFragment(Bundle savedInstanceState) {

        // A null bundle means a fresh start. On recreation, replacing would throw away the
        // restored fragment and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, StatsFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addStatsFragment(savedInstanceState);
        LayoutUtils.applyTaskDescription(this, false);
    }
}
