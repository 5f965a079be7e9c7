/*
 * Hosts the goals editor: on a fresh start onCreate puts a GoalsFragment built from the launching
 * intent into the content view, then applies the task description.
 */
package com.garmevan.jwreport.goals;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.garmevan.jwreport.BaseActivity;
import com.garmevan.jwreport.utils.LayoutUtils;

public abstract class BaseGoalsActivity extends BaseActivity {

	private void showGoalsFragment(@Nullable Bundle savedInstanceState) {
		// Skipped after recreation, when the fragment manager restores the fragment itself.
		if (savedInstanceState == null) {
			getSupportFragmentManager()
					.beginTransaction()
					.replace(android.R.id.content, GoalsFragment.newInstance(getIntent()))
					.commit();
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showGoalsFragment(savedInstanceState);
		LayoutUtils.applyTaskDescription(this, false);
	}
}
