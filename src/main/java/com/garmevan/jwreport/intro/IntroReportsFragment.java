/*
 * Builds the third IntroActivity page, at position 2, with the reports image and texts.
 * onCreateView inflates the shared fragment_intro layout and keeps its binding. bindContent fills
 * the views from onActivityCreated, after the view has been created.
 */
package com.garmevan.jwreport.intro;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseFragment;
import com.garmevan.jwreport.databinding.FragmentIntroBinding;

public class IntroReportsFragment extends BaseFragment {

	private FragmentIntroBinding binding;

	/**
	 * Takes no arguments; IntroActivity creates one instance up front for its fixed page list.
	 */
	public static IntroReportsFragment newInstance() {
		return new IntroReportsFragment();
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bindContent();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_intro, container, false);
		return binding.getRoot();
	}

	private void bindContent() {
		binding.introImage.setImageResource(R.drawable.bg_tutorial_reports);
		// As on the other intro pages, the title string goes to the subtitle view and the message
		// string to the title view.
		binding.introSubtitle.setText(R.string.tutorial_reports_title);
		binding.introTitle.setText(R.string.tutorial_reports_message);
	}
}
