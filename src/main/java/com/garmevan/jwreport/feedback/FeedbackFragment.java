/*
 * Feedback form fragment: onCreateView inflates the bound layout, onActivityCreated then sets up
 * the action bar and enables the options menu, and the menu's send action passes the typed text to
 * IntentCreator.Actions.sendFeedback while the home action finishes the activity.
 */
package com.garmevan.jwreport.feedback;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseFragment;
import com.garmevan.jwreport.databinding.FragmentFeedbackBinding;
import com.garmevan.jwreport.utils.IntentCreator;

public class FeedbackFragment extends BaseFragment {

	private FragmentFeedbackBinding binding;

	@NonNull
	public static FeedbackFragment newInstance() {
		return new FeedbackFragment();
	}

	/**
	 * Uses the layout's toolbar only when the host activity has no action bar yet, so an existing
	 * bar is kept and just retitled.
	 */
	private void setupActionBar() {
		AppCompatActivity activity = (AppCompatActivity) getActivity();
		ActionBar actionBar = activity.getSupportActionBar();

		if (actionBar == null) {
			activity.setSupportActionBar(binding.toolbar.toolbar);
			actionBar = activity.getSupportActionBar();
		}

		// Without this flag onCreateOptionsMenu is never called for this fragment.
		setHasOptionsMenu(true);

		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(R.string.feedback_title);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs here rather than in onCreateView because it needs the host activity and the already
		// inflated binding.
		setupActionBar();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_feedback, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false);
		return binding.getRoot();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// When isLargeScreen() is false, every item, home and send included, goes to the
		// superclass handler.
		if (!isLargeScreen()) {
			return super.onOptionsItemSelected(item);
		}
		int id = item.getItemId();

		switch (id) {
			case android.R.id.home:
				getActivity().finish();
				return true;
			case R.id.action_send_feedback:
				IntentCreator.Actions.sendFeedback(getActivity(), String.valueOf(binding.writeFeedbackField.getText()), null);
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
}
