/*
 * Edits a single goals record: a profile chosen from a spinner, a target number of hours, which
 * weekdays are on the agenda, and free-text observations. Values come from the first GoalsDB
 * stored in Realm unless Icepick-restored fields override them; the profile spinner raises the
 * hours minimum, and the hours button and day checkboxes write back into mHours and mAgenda. The
 * save action checks the agenda, writes everything through RealmHelper.saveGoal and closes the
 * activity. onActivityCreated restores state before setupViews, which loads the record before
 * updateViews reads it.
 */
package com.garmevan.jwreport.goals;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseFragment;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.GoalsDB;
import com.garmevan.jwreport.databinding.FragmentGoalsBinding;
import com.garmevan.jwreport.utils.AlertUtils;
import com.garmevan.jwreport.utils.DateUtils;
import com.garmevan.jwreport.utils.LayoutUtils;
import com.garmevan.jwreport.utils.PreferencesUtils;
import com.garmevan.jwreport.utils.ResourceUtils;
import com.garmevan.jwreport.utils.Utils;
import com.garmevan.jwreport.utils.increment.IncrementButton;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import icepick.Icepick;
import icepick.State;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class GoalsFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {

	private FragmentGoalsBinding binding;
	private GoalsDB goalsDb;
	/**
	 * -1 means no value saved yet, so updateProfileSpinner falls back to the stored record; mHours
	 * follows the same rule.
	 */
	@State protected int mProfile = -1;
	@State protected int mHours = -1;
	/**
	 * One flag per weekday, indexed by the checkbox ids set in setupViews.
	 */
	@State protected boolean[] mAgenda;

	@NonNull
	public static GoalsFragment newInstance(@NonNull Intent intent) {
		GoalsFragment fragment = new GoalsFragment();
		fragment.handleIntent(intent);
		return fragment;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_goals, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_goals, container, false);

		return binding.getRoot();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Restored before setupViews so updateViews can prefer the saved mProfile and mHours over
		// the database values.
		Icepick.restoreInstanceState(this, savedInstanceState);

		LayoutUtils.applyWindowInsets(binding.contentLayout, this::setListPadding);
		setupViews();
	}

	private void setupViews() {
		AppCompatActivity activity = (AppCompatActivity) getActivity();
		ActionBar actionBar = activity.getSupportActionBar();

		if (actionBar == null) {
			activity.setSupportActionBar(binding.toolbar);
			actionBar = activity.getSupportActionBar();
		}

		setHasOptionsMenu(true);

		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(R.string.goals_title);

		// Must be loaded before updateViews, which falls back to this record when no state was
		// saved.
		goalsDb = RealmHelper.INSTANCE.getFirst(GoalsDB.class);

		FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
		if (user != null) {
			binding.userName.setText(user.getDisplayName());
			binding.userEmail.setText(user.getEmail());

			Glide.with(binding.userPhoto.getContext())
					.load(user.getPhotoUrl())
					.apply(RequestOptions.centerCropTransform())
					.into(binding.userPhoto);

			Glide.with(binding.coverPhoto.getContext())
					.load(PreferencesUtils.getCoverPhoto())
					.apply(RequestOptions.centerCropTransform())
					.into(binding.coverPhoto);
		}

		String[] profileSpinnerOptions = ResourceUtils.getStringArray(R.array.goals_profile_options);
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, profileSpinnerOptions);
		binding.profileSpinner.setAdapter(arrayAdapter);
		binding.profileSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String selected = profileSpinnerOptions[position];
				// Raises the hours floor to match the profile; e.g. choosing the pioneer option
				// with 20 hours entered moves the count to 30 and sets the minimum to 30, while 50
				// hours stays as is. The publisher option only resets the minimum to 0, and an
				// unmatched option returns without changing anything.
				int minRange = 0;
				if (selected.equals(ResourceUtils.getString(R.string.goals_publisher))) {
					minRange = 0;
				} else if (selected.equals(ResourceUtils.getString(R.string.goals_pioneer))) {
					minRange = 30;
					if (binding.hoursInput.getNumber() < 30) binding.hoursInput.setStartNumber(minRange);
				} else if (selected.equals(ResourceUtils.getString(R.string.goals_regular_pioneer))) {
					minRange = 70;
					if (binding.hoursInput.getNumber() < 70) binding.hoursInput.setStartNumber(minRange);
				} else if (selected.equals(ResourceUtils.getString(R.string.goals_special_pioneer))) {
					minRange = 130;
					if (binding.hoursInput.getNumber() < 130) binding.hoursInput.setStartNumber(minRange);
				} else {
					return;
				}
				binding.hoursInput.setMinRange(minRange);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		binding.hoursInput.setIncrementButtonListener(this::onIncrementButtonChanged);

		// Fills mAgenda, which the checkbox loop below reads by index.
		updateViews();

		List<String> days = DateUtils.getWeekDays();

		for (int i = 0; i < days.size(); i++) {
			String day = days.get(i);
			CheckBox checkBox = new CheckBox(getContext());
			// The id doubles as the mAgenda index in onCheckedChanged.
			checkBox.setId(i);
			checkBox.setText(Utils.capitalize(day));
			checkBox.setChecked(mAgenda[i]);
			checkBox.setOnCheckedChangeListener(this);
			int padding = ResourceUtils.getDimensionPixelSize(R.dimen.margin_small);
			checkBox.setPadding(0, padding, 0, padding);
			binding.agendaContainer.addView(checkBox);
		}
	}

	private void updateViews() {
		updateProfileSpinner();
		updateHoursInput();
		initAgenda();
		updateObservations();
	}

	private void updateProfileSpinner() {
		// Saved state wins, then the stored profile, then the first option; e.g. mProfile -1 with
		// no record selects position 0.
		binding.profileSpinner.setSelection(mProfile != -1 ? mProfile : goalsDb == null ? 0 : goalsDb.getProfile());
	}

	private void updateHoursInput() {
		// Stored time is in milliseconds and converts to whole hours, truncating: 5,400,000 ms
		// (1.5 h) becomes 1.
		binding.hoursInput.setStartNumber(mHours != -1 ? mHours : goalsDb == null ? 0 : (int) TimeUnit.MILLISECONDS.toHours(goalsDb.getTime()));
	}

	private void initAgenda() {
		mAgenda = buildAgenda();
	}

	private void updateObservations() {
		// Only an empty field is filled from the record; non-empty text is left as is.
		if (TextUtils.isEmpty(binding.observationsField.getText()) && goalsDb != null) {
			binding.observationsField.setText(goalsDb.getObservations());
		}
	}

	private boolean[] buildAgenda() {
		List<String> days = DateUtils.getWeekDays();
		// With no stored days, every weekday defaults to on; e.g. if getWeekDays returns seven
		// names, the agenda becomes seven true flags.
		List<Boolean> agendaDays = RealmHelper.getAgendaDays(goalsDb);
		if (agendaDays.isEmpty()) {
			for (int i = 0; i < days.size(); i++) {
				agendaDays.add(true);
			}
		}
		return toBooleanArray(agendaDays);
	}

	private boolean[] toBooleanArray(List<Boolean> agenda) {
		boolean[] agendaBool = new boolean[agenda.size()];
		int i = 0;
		for (Boolean b : agenda) {
			// Auto-unboxing means a null element would throw NullPointerException here.
			agendaBool[i++] = b;
		}
		return agendaBool;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// When isLargeScreen() is false, every item, home and save included, goes to the
		// superclass handler.
		if (!isLargeScreen()) {
			return super.onOptionsItemSelected(item);
		}
		int id = item.getItemId();

		switch (id) {
			case android.R.id.home:
				getActivity().finish();
				return true;
			case R.id.action_save:
				// Falls back to the database-derived agenda if mAgenda was never built; an invalid
				// agenda shows a toast and leaves the screen open.
				if (!isAgendaValid(mAgenda == null ? buildAgenda() : mAgenda)) {
					AlertUtils.showToast(getActivity(), R.string.goals_toast_invalid_agenda);
					return true;
				}
				saveGoals();
				getActivity().finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Valid only with a non-null agenda, more than zero hours and at least one checked day; e.g.
	 * 10 hours with every day unchecked fails.
	 */
	private boolean isAgendaValid(@Nullable boolean[] agenda) {
		if (agenda == null) {
			return false;
		}

		if (binding.hoursInput.getNumber() <= 0) {
			return false;
		}

		for (boolean checked : agenda) {
			if (checked) {
				return true;
			}
		}
		return false;
	}

	private void saveGoals() {
		// -1 is passed when no record exists yet.
		int goalsId = goalsDb != null ? goalsDb.getId() : -1;
		int profile = binding.profileSpinner.getSelectedItemPosition();
		// Hours are stored as milliseconds, e.g. 40 hours becomes 144,000,000.
		long hours = TimeUnit.HOURS.toMillis(binding.hoursInput.getNumber());
		// The agenda is stored as text such as "[true, false, true]".
		String agenda = Arrays.toString(mAgenda == null ? buildAgenda() : mAgenda);
		String observations = String.valueOf(binding.observationsField.getText());
		RealmHelper.INSTANCE.saveGoal(goalsId, profile, hours, agenda, observations);
		AlertUtils.showToast(getActivity(), R.string.goals_toast_edited);
		getActivity().finish();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Icepick.saveInstanceState(this, outState);
	}

	private void setListPadding(int left, int top, int right, int bottom) {
		// The top inset becomes the toolbar's top margin instead of content padding, so the
		// toolbar, not the content, is pushed down by it while the content keeps the side and
		// bottom insets.
		binding.contentLayout.setPadding(left, 0, right, bottom);
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.toolbar.getLayoutParams();
		params.setMargins(0, top, 0, 0);
		binding.toolbar.setLayoutParams(params);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The checkbox id is its weekday position, so this writes the matching agenda flag.
		mAgenda[buttonView.getId()] = isChecked;
	}

	/**
	 * Keeps only the new total; button and oldValue are ignored.
	 */
	private void onIncrementButtonChanged(IncrementButton button, int number, int oldValue) {
		// Storing the count lets Icepick save it and updateHoursInput prefer it over the database
		// after recreation.
		mHours = number;
	}
}
