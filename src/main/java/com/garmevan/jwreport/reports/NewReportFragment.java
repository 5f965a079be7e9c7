/*
 * Shows a form for a monthly report: month and year spinners, counters for hours, minutes,
 * publications, videos, visits and studies, a notes field and an optional month image.
 * setupActionBar builds the spinners and wires the listeners, then initViews pushes any state
 * Icepick restored back into the views. The counter listeners copy each value into a field so it
 * survives recreation. On save, validateInput rejects a future month and, if a report already
 * exists for that month, asks before saveReport overwrites it under that report's id. Otherwise a
 * new report is stored and the activity closes.
 */
package com.garmevan.jwreport.reports;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.content.res.AppCompatResources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseFragment;
import com.garmevan.jwreport.Values;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.ReportDB;
import com.garmevan.jwreport.databinding.FragmentNewReportBinding;
import com.garmevan.jwreport.utils.AlertUtils;
import com.garmevan.jwreport.utils.DateUtils;
import com.garmevan.jwreport.utils.PermissionUtils;
import com.garmevan.jwreport.utils.ResourceUtils;
import com.garmevan.jwreport.utils.Utils;
import com.garmevan.jwreport.utils.increment.IncrementButton;
import com.garmevan.jwreport.utils.tiles.TilePanoramaPickerSheet;
import com.garmevan.jwreport.utils.tiles.entities.BaseTile;
import com.garmevan.jwreport.utils.tiles.entities.UrlTile;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import icepick.Icepick;
import icepick.State;

import io.realm.RealmResults;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class NewReportFragment extends BaseFragment {

    //region Variables
    private FragmentNewReportBinding binding;

    /**
     * Year labels for the year spinner, newest first. A spinner position indexes this list, so
     * saveReport and validateInput turn the selected position back into a year through it.
     */
    private List<String> years = new ArrayList<>();

    @State
    protected String mMonthImageUrl;
    @State
    protected int mSelectedMonth = -1;
    @State
    protected int mSelectedYear = -1;
    @State
    protected int mReportHours = -1;
    @State
    protected int mReportMinutes = -1;
    @State
    protected int mReportPublications = -1;
    @State
    protected int mReportVideos = -1;
    @State
    protected int mReportVisits = -1;
    @State
    protected int mReportStudies = -1;
    //endregion

    //region Fragment Lifecycle
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_report, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // State is restored before setupActionBar because that method's last step, initViews,
        // applies these fields to the views.
        Icepick.restoreInstanceState(this, savedInstanceState);
        setupActionBar();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_new_report, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // On smaller screens every item, including save and home, goes straight to the parent's
        // handling.
        if (!isLargeScreen()) {
            return super.onOptionsItemSelected(item);
        }

        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
            case R.id.action_save:
                // When validation fails nothing is saved and false is returned. validateInput may
                // already have opened the override dialog, which saves on its own.
                if (validateInput()) {
                    // An id of -1 marks a new report, while the override path passes an existing
                    // report's id.
                    saveReport(-1);
                    break;
                }
                return false;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    //endregion

    //region private methods
    private void saveReport(int id) {
        // Only the year and month come from the spinners, and the day and time of day stay at the
        // current moment. The month position maps directly because Calendar.JANUARY is 0, so
        // position 2 sets March.
        Calendar cal_date = Calendar.getInstance();
        cal_date.set(Calendar.YEAR, Integer.valueOf(years.get(binding.spinnerYear.getSelectedItemPosition())));
        cal_date.set(Calendar.MONTH, binding.spinnerMonth.getSelectedItemPosition());
        // A random background is drawn every time but is used only when no image was chosen.
        int int_position = new Random().nextInt(Values.backgroundUrls.length);
        // The duration is stored in milliseconds: 2 hours and 30 minutes gives 7,200,000 +
        // 1,800,000 = 9,000,000.
        RealmHelper.INSTANCE.saveReport(id, mMonthImageUrl != null ? mMonthImageUrl : Values.backgroundUrls[int_position],
                cal_date.getTime(),
                TimeUnit.HOURS.toMillis(binding.incrementHours.getNumber()) + TimeUnit.MINUTES.toMillis(binding.incrementMinutes.getNumber()),
                binding.incrementPublications.getNumber(), binding.incrementVideos.getNumber(), binding.incrementVisits.getNumber(), binding.incrementStudies.getNumber(),
                String.valueOf(binding.editNotes.getText()));
        AlertUtils.showToast(getActivity(), R.string.report_toast_created);
        getActivity().finish();
    }

    public static NewReportFragment newInstance(Intent intent) {
        NewReportFragment fragment = new NewReportFragment();
        // The intent is handed to handleIntent before the fragment is attached to any activity.
        fragment.handleIntent(intent);
        return fragment;
    }
    //endregion

    //region setup
    private void setupActionBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar action_bar = activity.getSupportActionBar();
        // When the host activity has no action bar yet, the layout's own toolbar becomes the
        // support action bar and is then read back.
        if (action_bar == null) {
            activity.setSupportActionBar(binding.toolbarLayout.toolbar);
            action_bar = activity.getSupportActionBar();
        }
        setHasOptionsMenu(true);
        action_bar.setDisplayHomeAsUpEnabled(true);
        action_bar.setTitle(R.string.report_new_report);
        action_bar.setHomeAsUpIndicator(R.drawable.ic_close_white);
        Drawable drawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_photo_select_white);
        binding.textSelectImage.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // SPINNER MONTH
        Calendar cal_month = Calendar.getInstance();
        // The current month's name is compared exactly with the raw symbols before they are
        // capitalized. In March it matches index 2, and if no entry matches, position 0 stays
        // selected.
        String string_month_name = cal_month.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        DateFormatSymbols date_format_symbols = new DateFormatSymbols(Locale.getDefault());
        String[] string_months = date_format_symbols.getMonths();
        int int_temp_position = 0;
        List<String> string_months_list = new ArrayList<>();
        // getMonths() may end with an empty 13th month, which the spinner leaves out.
        for (int i = 0; i <= Calendar.DECEMBER; i++) {
            String month = string_months[i];
            if (string_months[i].equals(string_month_name)) {
                int_temp_position = i;
            }
            string_months_list.add(Utils.capitalize(month));
        }
        ArrayAdapter<String> spinner_months = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, string_months_list);
        binding.spinnerMonth.setAdapter(spinner_months);
        binding.spinnerMonth.setSelection(int_temp_position);

        // SPINNER YEAR
        int int_current_year = cal_month.get(Calendar.YEAR);
        // Years run from the current year down to 2016 inclusive, so in 2018 the list is 2018,
        // 2017, 2016. No selection is set, so position 0, the current year, is shown.
        int int_temp_year = 2016;
        while (int_current_year >= int_temp_year) {
            years.add(Integer.toString(int_current_year));
            int_current_year--;
        }
        ArrayAdapter<String> spinner_years = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, years);
        binding.spinnerYear.setAdapter(spinner_years);

        // LISTENERS
        binding.imageMonth.setOnClickListener(this::onPickImageClick);
        // The cast picks the NestedScrollView listener type for the method reference.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onScrollChanged);
        // Each counter reports changes to a listener that mirrors the value into its @State field.
        binding.incrementHours.setIncrementButtonListener(this::setHours);
        binding.incrementMinutes.setIncrementButtonListener(this::onMinutesChanged);
        binding.incrementPublications.setIncrementButtonListener(this::setPublications);
        binding.incrementVideos.setIncrementButtonListener(this::setVideos);
        binding.incrementVisits.setIncrementButtonListener(this::setVisits);
        binding.incrementStudies.setIncrementButtonListener(this::setStudies);

        // initViews runs last so that restored values overwrite the defaults chosen above, such as
        // the current month.
        initViews();
    }
    //endregion

    //region Listeners
    private void onOverrideConfirmed(ReportDB report, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Saving under the existing report's id replaces that report instead of adding a second
        // one for the same month.
        saveReport(report.getId());
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onPickImageClick(View v) {
        // When the permissions in Values.permissions are granted, the picker sheet opens.
        // Otherwise they are requested with request code 5 and no sheet is shown.
        if (PermissionUtils.hasPermissions(getActivity(), Values.permissions)) {
            TilePanoramaPickerSheet sheet = TilePanoramaPickerSheet.newInstance();
            sheet.show(getChildFragmentManager(), TilePanoramaPickerSheet.class.getName());
            sheet.setOnTileSelectedListener(this::handleTile);
        } else {
            PermissionUtils.requestPermissions(getActivity(), 5, Values.permissions);
        }
    }

    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The toolbar is raised only while the content is scrolled away from the top, and returns
        // to zero elevation at scrollY 0.
        if (scrollY > 0) {
            ViewCompat.setElevation(binding.toolbarLayout.toolbar, ResourceUtils.getDimensionPixelSize(R.dimen.toolbar_elevation));
        } else {
            ViewCompat.setElevation(binding.toolbarLayout.toolbar, 0);
        }
    }

    private void onMinutesChanged(IncrementButton view, int value, int oldValue) {
        // 60 minutes are equal to add one hour
        if (value == 60) {
            // This carries into hours: 1 h 59 min plus one minute becomes 2 h 0 min. The fields
            // are then read back so they match what the buttons show.
            binding.incrementHours.setStartNumber(binding.incrementHours.getNumber() + 1);
            binding.incrementMinutes.setStartNumber(0);
            mReportHours = binding.incrementHours.getNumber();
            mReportMinutes = 0;
        } else {
            mReportMinutes = value;
        }
    }

    /**
     * Each counter listener keeps only the new value.
     */
    private void setHours(IncrementButton view, int newValue, int oldValue) {
        mReportHours = newValue;
    }

    private void setStudies(IncrementButton view, int newValue, int oldValue) {
        mReportStudies = newValue;
    }

    private void setVisits(IncrementButton view, int newValue, int oldValue) {
        mReportVisits = newValue;
    }

    private void setVideos(IncrementButton view, int newValue, int oldValue) {
        mReportVideos = newValue;
    }

    private void setPublications(IncrementButton view, int newValue, int oldValue) {
        mReportPublications = newValue;
    }

    private void handleTile(BaseTile tile) {
        // Only URL tiles carry an image address. Any other tile type shows an error toast and
        // leaves the image unchanged.
        switch (tile.getType()) {
            case URL:
                loadMonthImage(((UrlTile) tile).getUrl());
                break;
            default:
                AlertUtils.showToast(getActivity(), R.string.error_code_error);
        }
    }

    private void loadMonthImage(String url) {
        // A null URL keeps the current image and the stored URL.
        if (url == null) return;

        // The URL is stored before loading, so it is kept in state and used by saveReport even if
        // the image fails to load.
        mMonthImageUrl = url;
        Glide.with(binding.imageMonth.getContext())
                .load(mMonthImageUrl)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false keeps Glide's default failure handling, and the
                        // select-image hint stays visible.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The hint is hidden only after an image has really loaded. Returning
                        // false lets Glide still put the drawable into the view.
                        binding.textSelectImage.setVisibility(View.GONE);
                        return false;
                    }
                })
                .apply(RequestOptions.centerCropTransform())
                .into(binding.imageMonth);
    }
    //endregion

    //region restore Information
    private void initViews() {
        // The image is restored first, then the spinners, then each counter. Each step is
        // independent and skips its view when its field holds no value.
        restoreMonthImage();
        restoreMonth();
        restoreYear();
        restoreHours();
        restoreMinutes();
        restorePublications();
        restoreVideos();
        restoreVisits();
        restoreStudies();
    }

    private void restoreMonthImage() {
        // Null and empty URLs both skip loading.
        if (TextUtils.isEmpty(mMonthImageUrl)) return;
        loadMonthImage(mMonthImageUrl);
    }

    private void restoreMonth() {
        if (mSelectedMonth == -1) return;
        binding.spinnerMonth.setSelection(mSelectedMonth);
    }

    private void restoreYear() {
        if (mSelectedYear == -1) return;
        // mSelectedYear is applied as a spinner position, not as a year value.
        binding.spinnerYear.setSelection(mSelectedYear);
    }

    private void restoreHours() {
        // Each counter restore skips -1, so a counter with no saved value keeps its start number.
        if (mReportHours == -1) return;
        binding.incrementHours.setStartNumber(mReportHours);
    }

    private void restoreMinutes() {
        if (mReportMinutes == -1) return;
        binding.incrementMinutes.setStartNumber(mReportMinutes);
    }

    private void restorePublications() {
        if (mReportPublications == -1) return;
        binding.incrementPublications.setStartNumber(mReportPublications);
    }

    private void restoreVideos() {
        if (mReportVideos == -1) return;
        binding.incrementVideos.setStartNumber(mReportVideos);
    }

    private void restoreVisits() {
        if (mReportVisits == -1) return;
        binding.incrementVisits.setStartNumber(mReportVisits);
    }

    private void restoreStudies() {
        if (mReportStudies == -1) return;
        binding.incrementStudies.setStartNumber(mReportStudies);
    }
    //endregion

    //region UI Checker
    private boolean validateInput() {
        // check if user has reports for this month
        RealmResults<ReportDB> reports = RealmHelper.INSTANCE.getAllByDate(ReportDB.class);

        // The chosen date keeps today's day and time, as in saveReport, so the future check and
        // the month match see the date that would be saved.
        Calendar cal_user_date = Calendar.getInstance();
        cal_user_date.set(Calendar.YEAR, Integer.valueOf(years.get(binding.spinnerYear.getSelectedItemPosition())));
        cal_user_date.set(Calendar.MONTH, binding.spinnerMonth.getSelectedItemPosition());

        // check if user select a future date
        if (DateUtils.isInFuture(cal_user_date)) {
            AlertUtils.showToast(getActivity(), R.string.error_report_date_future);
            return false;
        }

        // With no stored reports there is nothing to override, so the input is accepted. The
        // future check above has already run.
        if (reports.isEmpty()) return true;

        Calendar cal_report_date = Calendar.getInstance();
        // One Calendar is reused for each report's date. The first report in the same month opens
        // the override dialog and ends the loop.
        for (ReportDB report : reports) {
            cal_report_date.setTime(report.getDate());
            if (DateUtils.isSameMonth(cal_user_date, cal_report_date)) {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.dialog_override_report_title)
                        .setMessage(R.string.dialog_override_report_message)
                        .setPositiveButton(R.string.dialog_yes, (dialog, which) -> onOverrideConfirmed(report, dialog, which))
                        .setNegativeButton(R.string.dialog_cancel, NewReportFragment::dismissDialog)
                        .show();
                // Returning false stops the immediate save. Saving then happens only if the user
                // confirms, through onOverrideConfirmed with that report's id.
                return false;
            }
        }
        return true;
    }
    //endregion
}
