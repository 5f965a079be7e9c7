/*
 * Draws a non-interactive bar chart of hours, with one bar per stored report in ascending date
 * order, each labelled with the capitalised month name of its report's date. The binding is
 * inflated in onCreateView and read in onActivityCreated through setupViews, so that call order is
 * required. The layout's toolbar becomes the support action bar only when the activity has none.
 * The home item finishes the activity only when isLargeScreen() is true; otherwise the base class
 * handles every item.
 */
package com.garmevan.jwreport.stats;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseFragment;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.ReportDB;
import com.garmevan.jwreport.databinding.FragmentStatsBinding;
import com.garmevan.jwreport.utils.LayoutUtils;
import com.garmevan.jwreport.utils.Utils;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import icepick.Icepick;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Simple {@link BaseFragment} subclass that displays the statistics
 * of the all years.
 */

public class StatsFragment extends BaseFragment {

    /**
     * Assigned in onCreateView, so setupViews must not run before it.
     */
    private FragmentStatsBinding binding;

    public static StatsFragment newInstance() {
        return new StatsFragment();
    }

    private void setupViews() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        // Set up toolbar.
        ActionBar actionBar = activity.getSupportActionBar();
        // With no existing action bar, the layout's toolbar is installed and actionBar is read
        // again, so it is non-null for the calls below.
        if (actionBar == null) {
            activity.setSupportActionBar(binding.toolbar.toolbar);
            actionBar = activity.getSupportActionBar();
        }
        setHasOptionsMenu(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.stats_title);

        // Ascending date order makes the bars run chronologically from left to right.
        RealmResults<ReportDB> listReports = RealmHelper.INSTANCE.getAllSorted(ReportDB.class, "date", Sort.ASCENDING);

        // Load data to a bunch of bars
        Calendar calendar = Calendar.getInstance();
        ArrayList<String> months = new ArrayList<>();
        ArrayList<BarEntry> totalHours = new ArrayList<>();
        // Example: reports dated in January and then March give months [January, March] and
        // entries at x 0 and 1. Two reports in the same month give two bars with the same label.
        // With no reports, both lists stay empty.
        for (ReportDB report : listReports) {
            calendar.setTime(report.getDate());
            months.add(Utils.capitalize(calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())));
            // Each bar stands at its report's index, the index of its month label.
            totalHours.add(new BarEntry(totalHours.size(), RealmHelper.getHours(report)));
        }

        // Create a single BarDataSet with all the entries
        BarDataSet hoursDataSet = new BarDataSet(totalHours, "Hours");

        // Create a BarData object and set the data sets
        BarData data = new BarData(hoursDataSet);

        // Apply data to the Bar Chart
        binding.barChart.setData(data);
        // Disables all touch interaction, so the chart cannot be zoomed, dragged or highlighted.
        binding.barChart.setTouchEnabled(false);

        // Apply month names to X axis
        XAxis xAxis = binding.barChart.getXAxis();
        // IndexAxisValueFormatter labels x value i with months[i]. This matches each bar because
        // an entry's x is its list index.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(months));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LayoutUtils.applyTaskDescription(getActivity(), true);
        setupViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stats, container, false);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Off large screens, the home item is not handled here and falls to the base class.
        if (!isLargeScreen()) return super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Icepick.saveInstanceState(this, outState);
    }
}
