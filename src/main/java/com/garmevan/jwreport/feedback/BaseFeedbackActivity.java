/*
 * Hosts the feedback form: onCreate puts a FeedbackFragment in the content view on a fresh start
 * and applies the task description, and a result for request code 1 closes the screen.
 */
package com.garmevan.jwreport.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.garmevan.jwreport.BaseActivity;
import com.garmevan.jwreport.utils.LayoutUtils;

public abstract class BaseFeedbackActivity extends BaseActivity {

	private void showFeedbackFragment(@Nullable Bundle savedInstanceState) {
		// A saved state means the fragment manager already restored the fragment, so it is added
		// only on a fresh start.
		if (savedInstanceState == null) {
			getSupportFragmentManager()
					.beginTransaction()
					.replace(android.R.id.content, FeedbackFragment.newInstance())
					.commit();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Close the screen once the result for request code 1 arrives
		if (requestCode == 1) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showFeedbackFragment(savedInstanceState);
		LayoutUtils.applyTaskDescription(this, true);
	}
}
