/*
 * Shows the registers of one report. The report id is read from the arguments once the activity
 * exists, and the matching registers are queried through RealmHelper and wrapped in a
 * DailyReportsAdapter. The list or the empty view is then made visible depending on the adapter's
 * count. newInstance passes the launching intent to handleIntent before the fragment is attached.
 */
package com.garmevan.jwreport.reports.daily;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseFragment;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.ReportRegisterDB;
import com.garmevan.jwreport.databinding.FragmentDailyReportBinding;

import io.realm.RealmResults;

public class DailyReportFragment extends BaseFragment {

    private FragmentDailyReportBinding binding;
    private DailyReportsAdapter adapter;
    private int reportId;

    public static DailyReportFragment newInstance(@Nullable Intent intent) {
        DailyReportFragment fragment = new DailyReportFragment();
        fragment.handleIntent(intent);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_daily_report, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments reportId keeps its default of 0; with arguments but no such key it
        // becomes -1.
        if (getArguments() != null) {
            //noinspection ConstantConditions
            reportId = getArguments().getInt("com.example.tools.ministrypad.intent.extra.REPORT_ID", -1);
        }

        loadReports();
    }

    private void loadReports() {
        RealmResults<ReportRegisterDB> registers = RealmHelper.INSTANCE.getRegistersByReport(
                reportId);

        // A fresh adapter is created on each load, so the list reflects the query for the current
        // reportId.
        adapter = new DailyReportsAdapter(registers);
        binding.dailyReportsList.setAdapter(adapter);
        updateEmptyState();
    }

    private void updateEmptyState() {
        // Only one of the list and the empty view is visible at a time.
        if (adapter.getItemCount() == 0) {
            binding.dailyReportsList.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.dailyReportsList.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
        }
    }

}
