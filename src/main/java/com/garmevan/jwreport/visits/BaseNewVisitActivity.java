/*
 * Hosts a new-visit form as the activity's whole content, building the NewVisitFragment from the
 * launching Intent, then applies the task description.
 */
package com.garmevan.jwreport.visits;

import android.content.Intent;
import android.os.Bundle;

import com.garmevan.jwreport.BaseActivity;
import com.garmevan.jwreport.utils.LayoutUtils;

public abstract class BaseNewVisitActivity extends BaseActivity {

    private void addNewVisitFragment(Bundle savedInstance) {
        // A non-null bundle means the activity is being recreated and the fragment manager brings
        // back the existing fragment, so adding another would stack a duplicate.
        if (savedInstance == null) {
            Intent intent = getIntent();
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, NewVisitFragment.newInstance(intent))
                    .commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addNewVisitFragment(savedInstanceState);

        // Apply Task Description
        LayoutUtils.applyTaskDescription(this, true);
    }
}
