/*
 * Feedback screen shown as a dialog-style window that closes when the user touches outside it.
 */
package com.garmevan.jwreport.feedback;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class FeedbackDialogActivity extends BaseFeedbackActivity {

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFinishOnTouchOutside(true);
	}
}
