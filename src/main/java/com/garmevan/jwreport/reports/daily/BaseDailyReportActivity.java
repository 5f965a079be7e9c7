/*
 * Hosts the daily report list: onCreate inflates the layout, sets up the toolbar as a closable
 * screen, and on first creation places a DailyReportFragment built from the launching intent into
 * the container. The binding must exist before setupToolbar runs, because the toolbar may be taken
 * from it.
 */
package com.garmevan.jwreport.reports.daily;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseActivity;
import com.garmevan.jwreport.databinding.ActivityPreferencesBinding;
import com.garmevan.jwreport.utils.LayoutUtils;

public class BaseDailyReportActivity extends BaseActivity {

    private ActivityPreferencesBinding binding;

    private void setupToolbar(@Nullable Bundle savedInstanceState) {
        // Falls back to the layout's toolbar only when the theme supplies no action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            setSupportActionBar(binding.toolbarBinding.toolbar);
            actionBar = getSupportActionBar();
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.report_daily_reports);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white);

        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a second copy over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(android.support.design.R.id.container,
                            DailyReportFragment.newInstance(getIntent()))
                    .commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preferences);

        setupToolbar(savedInstanceState);

        LayoutUtils.applyTaskDescription(this, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up button, shown with a close icon, simply finishes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
