/*
 * Runs the tutorial. A ViewPager steps through four fixed intro pages, and leaving the tutorial is
 * gated on the app's permissions. The page list built in setupPager feeds both the adapter and the
 * page listener, which swaps the bottom buttons on the last page. Skip and done take the same
 * path. If any entry in Values.permissions is missing, request code 5 is sent and
 * onRequestPermissionsResult calls finishIntro on success. Otherwise finishIntro runs at once: it
 * stores the tutorial flag, opens the tabs screen and closes this activity.
 */
package com.garmevan.jwreport.intro;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseFragment;
import com.garmevan.jwreport.Values;
import com.garmevan.jwreport.databinding.ActivityIntroBinding;
import com.garmevan.jwreport.utils.AlertUtils;
import com.garmevan.jwreport.utils.IntentCreator;
import com.garmevan.jwreport.utils.LayoutUtils;
import com.garmevan.jwreport.utils.PermissionUtils;
import com.garmevan.jwreport.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends AppCompatActivity {

	/**
	 * Built in setupPager during onCreate, so it already exists when onResume first attaches it.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener;

	private ActivityIntroBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The binding must exist before the inset and pager setup below, since both read its
		// views.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_intro);
		LayoutUtils.applyTaskDescription(this);
		// Window insets are applied as padding on the root layout through applyPadding.
		LayoutUtils.applyWindowInsets(binding.rootLayout, true, this::applyPadding);

		setupPager();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Detached while paused and re-attached in onResume, so the same listener instance is
		// never added twice.
		binding.tutorialPager.removeOnPageChangeListener(pageChangeListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		binding.tutorialPager.addOnPageChangeListener(pageChangeListener);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		switch (requestCode) {
			// The same request code that onFinishClicked and onSkipClicked pass to
			// PermissionUtils.requestPermissions.
			case 5:
				// Every permission asked must be held once all of them have answered
				if (grantResults.length == Values.permissions.length && PermissionUtils.hasPermissions(this, permissions)) {
					finishIntro();
				} else if (permissions.length == 0) {
					AlertUtils.showAlert(this, R.string.error_code_error);
				} else {
					// Only the first returned permission names the denial message: with two asked
					// and only the second denied, the text is still built from permissions[0].
					AlertUtils.showAlert(this, PermissionUtils
							.getPermissionDeniedMessage(this, permissions[0]));
				}
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

	private void setupPager() {
		// One list backs the adapter, the offscreen limit and the last-page check, so a page added
		// in createFragments updates all three.
		List<BaseFragment> fragments = createFragments();
		final PagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}

			@Override
			public int getCount() {
				return fragments.size();
			}
		};

		// The limit equals the page count (four), so every intro page stays created while swiping
		// rather than being destroyed and rebuilt.
		binding.tutorialPager.setOffscreenPageLimit(fragments.size());
		binding.tutorialPager.setAdapter(pagerAdapter);

		pageChangeListener = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// On the last page only the done button is shown
				if (position == (fragments.size() - 1)) {
					binding.tutorialNextButton.setVisibility(View.INVISIBLE);
					binding.tutorialDoneButton.setVisibility(View.VISIBLE);
					binding.tutorialSkipButton.setVisibility(View.INVISIBLE);
				} else {
					binding.tutorialNextButton.setVisibility(View.VISIBLE);
					// Done uses GONE while next and skip use INVISIBLE, so the hidden pair keeps
					// its layout space on the last page, but done takes none elsewhere.
					binding.tutorialDoneButton.setVisibility(View.GONE);
					binding.tutorialSkipButton.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		};

		binding.tutorialSkipButton.setOnClickListener(this::onSkipClicked);
		binding.tutorialDoneButton.setOnClickListener(this::onFinishClicked);
		binding.tutorialNextButton.setOnClickListener(this::onNextClicked);
	}

	private void applyPadding(int left, int top, int right, int bottom) {
		binding.rootLayout.setPadding(left, top, right, bottom);
	}

	private void onNextClicked(View view) {
		// Next is hidden on the last page, so this +1 step normally stays inside the pager's
		// range.
		final int currentItem = binding.tutorialPager.getCurrentItem();
		binding.tutorialPager.setCurrentItem(currentItem + 1);
	}

	@NonNull
	private List<BaseFragment> createFragments() {
		List<BaseFragment> fragments = new ArrayList<>();
		fragments.add(IntroTimerFragment.newInstance());
		fragments.add(IntroVisitsFragment.newInstance());
		fragments.add(IntroReportsFragment.newInstance());
		fragments.add(IntroTerritoriesFragment.newInstance());
		return fragments;
	}

	/**
	 * Same gate as onSkipClicked: finishing needs every permission in Values.permissions.
	 */
	private void onFinishClicked(View view) {
		if (!PermissionUtils.hasPermissions(this, Values.permissions)) {
			// Returns after requesting; the answer arrives in onRequestPermissionsResult under
			// code 5, which calls finishIntro on success.
			PermissionUtils.requestPermissions(this, 5, Values.permissions);
			return;
		}

		finishIntro();
	}

	private void finishIntro() {
		// Stores false for the tutorial preference before opening the tabs screen and finishing
		// this activity.
		PreferencesUtils.setShowTutorial(false);
		IntentCreator.Base.openTabs(this);
		finish();
	}

	private void onSkipClicked(View view) {
		if (!PermissionUtils.hasPermissions(this, Values.permissions)) {
			PermissionUtils.requestPermissions(this, 5, Values.permissions);
			return;
		}

		finishIntro();
	}
}
