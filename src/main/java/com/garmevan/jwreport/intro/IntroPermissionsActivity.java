/*
 * Asks for the permissions in Values.permissions on a screen of their own.
 * IntroPermissionsFragment supplies the explanation, and a grant button sends request code 5. When
 * all requested permissions come back held, the activity finishes. A denial or an empty result
 * shows an alert and leaves the screen open for another try.
 */
package com.garmevan.jwreport.intro;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Values;
import com.garmevan.jwreport.databinding.ActivityIntroPermissionsBinding;
import com.garmevan.jwreport.utils.AlertUtils;
import com.garmevan.jwreport.utils.LayoutUtils;
import com.garmevan.jwreport.utils.PermissionUtils;

public class IntroPermissionsActivity extends AppCompatActivity {

	private ActivityIntroPermissionsBinding binding;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_intro_permissions);

		LayoutUtils.applyTaskDescription(this);
		LayoutUtils.applyWindowInsets(binding.rootLayout, true, this::applyPadding);
		setupListeners();

		// The fragment is added only on first creation. After recreation the fragment manager
		// restores the existing one, so no new instance is made.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.replace(R.id.permission_container, IntroPermissionsFragment.newInstance(), IntroPermissionsFragment.class.getName())
					.commit();
		}
	}

	private void setupListeners() {
		binding.grantPermissionsButton.setOnClickListener(this::onContinueClicked);
	}

	private void applyPadding(int left, int top, int right, int bottom) {
		binding.rootLayout.setPadding(left, top, right, bottom);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			case 5:
				// Success needs one result per entry in Values.permissions and every returned
				// permission to be held.
				if (grantResults.length == Values.permissions.length && PermissionUtils.hasPermissions(this, permissions)) {
					finish();
				} else if (permissions.length == 0) {
					AlertUtils.showAlert(this, R.string.error_code_error);
				} else {
					AlertUtils.showAlert(this, PermissionUtils
							.getPermissionDeniedMessage(this, permissions[0]));
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

	/**
	 * If every permission is already held, the click does nothing and the screen stays open.
	 */
	private void onContinueClicked(View view) {
		if (!PermissionUtils.hasPermissions(this, Values.permissions)) {
			PermissionUtils.requestPermissions(this, 5, Values.permissions);
		}
	}
}
