/*
 * Base activity for the preferences screen: onCreate inflates activity_preferences with data
 * binding, sets up the action bar and the preferences fragment, then applies the task description
 * through LayoutUtils. The home button, shown as a close icon, finishes the activity.
 */
package com.garmevan.jwreport.preferences;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseActivity;
import com.garmevan.jwreport.databinding.ActivityPreferencesBinding;
import com.garmevan.jwreport.utils.LayoutUtils;

/**
 * Abstract, so only subclasses are started; they inherit the layout, toolbar and close behaviour
 * unchanged.
 */
public abstract class BasePreferencesActivity extends BaseActivity {

    /**
     * Set in onCreate before setupToolbar, which reads its included toolbar binding.
     */
    private ActivityPreferencesBinding binding;

    /**
     * The bound toolbar is installed only when the theme supplies no action bar.
     */
    private void setupToolbar(@Nullable Bundle savedInstanceState) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            setSupportActionBar(binding.toolbarBinding.toolbar);
            actionBar = getSupportActionBar();
        }
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.preferences_title);
        // Replaces the default up arrow, so the up button looks like a close action.
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white);

        // After recreation the fragment manager restores the existing fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, PreferencesFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setupToolbar, since that method dereferences binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preferences);

        setupToolbar(savedInstanceState);

        LayoutUtils.applyTaskDescription(this, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up button; every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
