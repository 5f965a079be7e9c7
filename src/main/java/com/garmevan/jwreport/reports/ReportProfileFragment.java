/*
 * Lets the user edit one stored report: the picture, six counters and the observations text. It
 * reads the report id from the fragment arguments, loads the ReportDB through RealmHelper and
 * copies its values into the views. IncrementButton listeners copy each new number into an @State
 * field, and Icepick saves and restores those fields, so edits survive recreation. onCreateView
 * must create the binding before onActivityCreated uses it. State is restored before setupViews,
 * so the bind methods see restored values instead of -1. On large screens the done item writes
 * every field back and closes the activity.
 */
package com.garmevan.jwreport.reports;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseFragment;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.ReportDB;
import com.garmevan.jwreport.databinding.FragmentReportProfileBinding;
import com.garmevan.jwreport.utils.AlertUtils;
import com.garmevan.jwreport.utils.AttributesUtils;
import com.garmevan.jwreport.utils.LayoutUtils;
import com.garmevan.jwreport.utils.increment.IncrementButton;
import com.garmevan.jwreport.utils.tiles.TilePanoramaPickerSheet;
import com.garmevan.jwreport.utils.tiles.entities.BaseTile;
import com.garmevan.jwreport.utils.tiles.entities.UrlTile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import icepick.Icepick;
import icepick.State;

import java.util.concurrent.TimeUnit;

public class ReportProfileFragment extends BaseFragment {

    /**
     * Argument key read in onActivityCreated; when the arguments lack this key, reportId becomes
     * -1.
     */
    private final static String ARG_REPORT_ID = "com.example.tools.ministrypad.intent.extra.REPORT_ID";

    private ReportDB report;
    private FragmentReportProfileBinding binding;

    /**
     * Keeps the field default 0 when the fragment has no arguments at all, and -1 when the
     * arguments lack the key.
     */
    private int reportId;
    /**
     * Set on every loadImage call, so saving stores whichever URL was loaded last, even if that
     * image failed to load.
     */
    @State protected String mSelectedImageUrl;

    // -1 until loaded from the report or restored from saved state
    @State protected int mReportHours = -1;
    @State protected int mReportMinutes = -1;
    @State protected int mReportPublications = -1;
    @State protected int mReportVideos = -1;
    @State protected int mReportVisits = -1;
    @State protected int mReportStudies = -1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Has to run before setupViews, so that bindHours and the other bind methods find the
        // restored counters and do not reload them from the stored report.
        Icepick.restoreInstanceState(this, savedInstanceState);

        // Get intent data from bundle
        if (getArguments() != null) {
            reportId = getArguments().getInt(ARG_REPORT_ID, -1);
        }

        LayoutUtils.applyWindowInsets(binding.contentLayout, this::updateInsets);

        setupViews();
    }

    /**
     * Left, right and bottom insets become content padding, while the top inset becomes the
     * toolbar's top margin; the content's top padding stays 0, so the top inset is applied only
     * once.
     */
    private void updateInsets(int left, int top, int right, int bottom) {
        binding.contentLayout.setPadding(left, 0, right, bottom);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.toolbar.getLayoutParams();
        params.setMargins(0, top, 0, 0);
        binding.toolbar.setLayoutParams(params);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_report_profile, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_report_profile, container, false);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When isLargeScreen() is false, every item goes to the base class, so home and done are
        // handled here only on large screens.
        if (!isLargeScreen()) return super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                return true;
            case R.id.action_done:
                saveReport();
                return true;
        }

        // On large screens, any item other than home and done returns false without reaching the
        // base class.
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    private void showImagePicker(View view) {
        TilePanoramaPickerSheet tilePanoramaPickerSheet = TilePanoramaPickerSheet.newInstance();
        tilePanoramaPickerSheet.show(getChildFragmentManager(), TilePanoramaPickerSheet.class.getName());
        tilePanoramaPickerSheet.setOnTileSelectedListener(this::onTileSelected);
    }

    private void onTileSelected(BaseTile baseTile) {
        // Only URL tiles can be loaded; any other tile type shows an error toast and leaves the
        // picture and mSelectedImageUrl as they were.
        switch (baseTile.getType()) {
            case URL:
                UrlTile urlTile = (UrlTile) baseTile;
                loadImage(urlTile.getUrl());
                break;
            default:
                AlertUtils.showToast(getActivity(), R.string.error_code_error);
        }
    }

    private void setupViews() {
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        ActionBar actionBar = appCompatActivity.getSupportActionBar();

        // The fragment's own toolbar becomes the action bar only when the host activity has none;
        // otherwise the existing action bar gets the title and close icon.
        if(actionBar == null) {
            appCompatActivity.setSupportActionBar(binding.toolbar);
            actionBar = appCompatActivity.getSupportActionBar();
        }

        // Needed so that onCreateOptionsMenu is called and the done item is inflated.
        setHasOptionsMenu(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.report_edit_report);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white);

        // Every bind method and saveReport dereference this report.
        report = RealmHelper.INSTANCE.getById(ReportDB.class, reportId);
        binding.reportDate.setText(RealmHelper.getMonthYearLabel(report));
        binding.changePictureButton.setOnClickListener(this::showImagePicker);
        // Each listener keeps only the new number it receives and ignores the old one.
        binding.hoursIncrement.setIncrementButtonListener(this::setReportHours);
        binding.minutesIncrement.setIncrementButtonListener(this::setReportMinutes);
        binding.publicationsIncrement.setIncrementButtonListener(this::setReportPublications);
        binding.videosIncrement.setIncrementButtonListener(this::setReportVideos);
        binding.visitsIncrement.setIncrementButtonListener(this::setReportVisits);
        binding.studiesIncrement.setIncrementButtonListener(this::setReportStudies);

        populateFields();
    }

    private void setReportHours(IncrementButton incrementButton, int hours, int oldValue) {
        mReportHours = hours;
    }

    private void setReportMinutes(IncrementButton incrementButton, int minutes, int oldValue) {
        mReportMinutes = minutes;
    }

    private void setReportPublications(IncrementButton incrementButton, int publications, int oldValue) {
        mReportPublications = publications;
    }

    private void setReportVideos(IncrementButton incrementButton, int videos, int oldValue) {
        mReportVideos = videos;
    }

    private void setReportVisits(IncrementButton incrementButton, int visits, int oldValue) {
        mReportVisits = visits;
    }

    private void setReportStudies(IncrementButton incrementButton, int studies, int oldValue) {
        mReportStudies = studies;
    }

    /**
     * Each counter's bind method keeps a value already held in memory and reads the stored report
     * only for fields still at -1.
     */
    private void populateFields() {
        bindPicture();
        bindHours();
        bindMinutes();
        bindPublications();
        bindVideos();
        bindVisits();
        bindStudies();
        bindObservations();
    }

    private void bindPicture() {
        // A picked or restored URL is used before the stored picture; a null or empty URL falls
        // back to report.getPicture().
        loadImage(!TextUtils.isEmpty(mSelectedImageUrl) ? mSelectedImageUrl : report.getPicture());
    }

    private void loadImage(String url) {
        mSelectedImageUrl = url;

        // The theme attribute resolves to a drawable resource, which serves both as the
        // placeholder and as the error image.
        int placeholder = AttributesUtils.resolveAttribute(getContext(), R.attr.reportsPlaceholderIcon);
        Drawable fallbackDrawable = AppCompatResources.getDrawable(getContext(), placeholder);

        Glide.with(binding.reportPicture.getContext())
                .load(url)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(fallbackDrawable)
                        .error(fallbackDrawable))
                .into(binding.reportPicture);
    }

    private void bindHours() {
        // -1 marks "not yet set", so a restored 0 is kept. Example: the user sets hours to 5 and
        // rotates the screen; mReportHours comes back as 5 and the stored hours are not read.
        if (mReportHours == -1) mReportHours = RealmHelper.getHours(report);
        binding.hoursIncrement.setStartNumber(mReportHours);
    }

    private void bindMinutes() {
        if (mReportMinutes == -1) mReportMinutes = RealmHelper.getMinutes(report);
        binding.minutesIncrement.setStartNumber(mReportMinutes);
    }

    private void bindPublications() {
        if (mReportPublications == -1) mReportPublications = report.getPublications();
        binding.publicationsIncrement.setStartNumber(mReportPublications);
    }

    private void bindVideos() {
        if (mReportVideos == -1) mReportVideos = report.getVideos();
        binding.videosIncrement.setStartNumber(mReportVideos);
    }

    private void bindVisits() {
        if (mReportVisits == -1) mReportVisits = report.getVisits();
        binding.visitsIncrement.setStartNumber(mReportVisits);
    }

    private void bindStudies() {
        if (mReportStudies == -1) mReportStudies = report.getStudies();
        binding.studiesIncrement.setStartNumber(mReportStudies);
    }

    private void bindObservations() {
        // Text already present in the field is kept, and the stored observations are not written
        // over it.
        if (!TextUtils.isEmpty(binding.observations.getText())) return;

        binding.observations.setText(report.getObservations());
    }

    /**
     * Hours and minutes are merged into one duration in milliseconds: 2 h 30 min gives 7,200,000 +
     * 1,800,000 = 9,000,000. The date comes unchanged from the loaded report.
     */
    private void saveReport() {
        RealmHelper.INSTANCE.saveReport(reportId, mSelectedImageUrl,
                report.getDate(), TimeUnit.HOURS.toMillis(mReportHours) + TimeUnit.MINUTES.toMillis(mReportMinutes),
                mReportPublications, mReportVideos, mReportVisits, mReportStudies, String.valueOf(binding.observations.getText()));
        AlertUtils.showToast(getActivity(), R.string.report_toast_edited);
        getActivity().finish();
    }

    /**
     * The Intent goes to the inherited handleIntent; reportId itself is read later from
     * getArguments() in onActivityCreated.
     */
    public static ReportProfileFragment newInstance(Intent intent) {
        ReportProfileFragment fragment = new ReportProfileFragment();
        fragment.handleIntent(intent);
        return fragment;
    }

}
