/*
 * Binds report registers from a Realm collection to card rows, each showing the formatted date and
 * four counts. Passing true as autoUpdate makes the Realm base adapter follow changes to the live
 * collection, so rows refresh without explicit notify calls.
 */
package com.garmevan.jwreport.reports.daily;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.database.entities.ReportRegisterDB;
import com.garmevan.jwreport.databinding.CardDailyReportBinding;
import com.garmevan.jwreport.utils.DateUtils;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.Calendar;

class DailyReportsAdapter extends RealmRecyclerViewAdapter<ReportRegisterDB, DailyReportsAdapter.DailyReportViewHolder> {

    DailyReportsAdapter(@Nullable OrderedRealmCollection<ReportRegisterDB> data) {
        super(data, true);
    }

    @Override
    public DailyReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardDailyReportBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.card_daily_report, parent, false);
        return new DailyReportViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DailyReportViewHolder holder, int position) {
        ReportRegisterDB reportRegister = getItem(position);

        Calendar date = Calendar.getInstance();
        // The stored Date is wrapped in a Calendar because DateUtils.formatDate takes a Calendar.
        date.setTime(reportRegister.getDate());

        holder.binding.date.setText(DateUtils.formatDate(date));
        // Counts go through String.valueOf because setText with an int would treat it as a string
        // resource id.
        holder.binding.publications.setText(String.valueOf(reportRegister.getPublications()));
        holder.binding.videos.setText(String.valueOf(reportRegister.getVideos()));
        holder.binding.visits.setText(String.valueOf(reportRegister.getVisits()));
        holder.binding.studies.setText(String.valueOf(reportRegister.getStudies()));
    }

    /**
     * Keeps the card binding so onBindViewHolder can set fields directly without looking up views.
     */
    static class DailyReportViewHolder extends RecyclerView.ViewHolder {

        private CardDailyReportBinding binding;

        DailyReportViewHolder(final CardDailyReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Flushes pending data binding work once, at creation.
            this.binding.executePendingBindings();
        }

    }

}
