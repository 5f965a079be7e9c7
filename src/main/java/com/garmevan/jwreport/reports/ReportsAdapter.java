/*
 * Shows ReportDB rows from an auto-updating Realm collection, so rows refresh when reports change
 * in Realm. Each card binds the picture, duration, month, counts and three buttons. Tapping a row
 * opens the report profile. A long press or the more button opens the options dialog with delete
 * and daily reports, the round button rounds the time to whole hours, and send goes to
 * IntentCreator. Dialog choices are matched by comparing the chosen text with string resources, so
 * the arrays and strings must stay identical.
 */
package com.garmevan.jwreport.reports;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.ReportDB;
import com.garmevan.jwreport.databinding.CardReportBinding;
import com.garmevan.jwreport.utils.AlertUtils;
import com.garmevan.jwreport.utils.AttributesUtils;
import com.garmevan.jwreport.utils.IntentCreator;
import com.garmevan.jwreport.utils.ResourceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;

import java.util.concurrent.TimeUnit;

class ReportsAdapter extends RealmRecyclerViewAdapter<ReportDB, ReportsAdapter.ReportViewHolder> {

    /**
     * Used both to start screens and as the context for the dialogs.
     */
    private Activity context;

    /**
     * Built once and shared by all rows: the theme's placeholder icon serves as both placeholder
     * and error image, with a center crop.
     */
    private RequestOptions requestOptions;

    ReportsAdapter(Activity context, OrderedRealmCollection<ReportDB> data) {
        // With automatic updates on, the adapter follows changes in Realm itself, so deleting or
        // rounding a report refreshes the list without an explicit notify call.
        super(data, true);

        this.context = context;

        int placeholder = AttributesUtils.resolveAttribute(this.context, R.attr.reportsPlaceholderIcon);

        Drawable fallbackDrawable = AppCompatResources.getDrawable(this.context, placeholder);
        requestOptions = new RequestOptions()
                .placeholder(fallbackDrawable)
                .error(fallbackDrawable)
                .centerCrop();
    }

    private void onItemClick(ReportViewHolder holder, View editText) {
        // The position is read when the click happens rather than captured at bind time, so the
        // click opens the report that is in that row now.
        ReportDB report = getItem(holder.getAdapterPosition());
        IntentCreator.Base.openReportProfile(context, report.getId());
    }

    private boolean onItemLongClick(ReportViewHolder holder, View editText) {
        showReportOptions(getItem(holder.getAdapterPosition()));
        // Consumed, so lifting the finger does not also click the row.
        return true;
    }

    private void showReportOptions(ReportDB report) {
        final String[] options = ResourceUtils.getStringArray(R.array.report_options);

        new AlertDialog.Builder(context)
                .setTitle(ResourceUtils.getString(R.string.report_options))
                .setItems(options, (dialog, which) -> handleReportOption(options, report, dialog, which))
                .show();
    }

    private void handleReportOption(String[] options, ReportDB report, DialogInterface dialog, int which) {
        // Matched by text rather than index; an entry equal to neither string does nothing.
        String selectedOption = options[which];

        if (selectedOption.equals(ResourceUtils.getString(R.string.long_press_option_delete))) {
            confirmDelete(report);
        } else if (selectedOption.equals(ResourceUtils.getString(R.string.long_press_option_daily_reports))) {
            IntentCreator.Base.openDailyReport(context, report.getId());
        }
    }

    private void confirmDelete(ReportDB report) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_delete_report_title)
                .setMessage(R.string.dialog_delete_report_message)
                .setPositiveButton(R.string.dialog_delete, (dialog, which) -> deleteReport(report, dialog, which))
                .setNegativeButton(R.string.dialog_cancel, ReportsAdapter::dismissDialog)
                .show();
    }

    private static void deleteReport(ReportDB report, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Its daily registers go in the same write: the next new report gets its id.
        Realm realm = RealmHelper.INSTANCE.getRealm();
        realm.beginTransaction();
        // Registers are deleted before the report, because a Realm object cannot be read after
        // deleteFromRealm, and report.getId() would then fail.
        RealmHelper.INSTANCE.getRegistersByReport(report.getId()).deleteAllFromRealm();
        report.deleteFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onMoreClick(final ReportDB report, View view) {
        showReportOptions(report);
    }

    private void onSendClick(final ReportDB report, View view) {
        IntentCreator.Actions.sendReport(context, report);
    }

    private void onRoundClick(final ReportDB report, View view) {
        showRoundOptions(report);
    }

    private void showRoundOptions(ReportDB report) {
        final String[] options = ResourceUtils.getStringArray(R.array.report_round_options);

        new AlertDialog.Builder(context)
                .setTitle(ResourceUtils.getString(R.string.report_round_report))
                .setItems(options, (dialog, which) -> handleRoundOption(options, report, dialog, which))
                .show();
    }

    private void handleRoundOption(String[] options, ReportDB report, DialogInterface dialog, int which) {
        String selectedOption = options[which];

        // setTime on the managed report must run inside a write transaction, so the transaction
        // begins before any change.
        RealmHelper.INSTANCE.getRealm().beginTransaction();

        // toHours truncates the time. Example: 2 h 40 min is 9,600,000 ms, so hours is 2; round up
        // stores 3 h (10,800,000 ms) and round down stores 2 h (7,200,000 ms). Any other option
        // still commits with the time unchanged.
        long hours = TimeUnit.MILLISECONDS.toHours(report.getTime());

        if (selectedOption.equals(ResourceUtils.getString(R.string.long_press_option_round_up))) {
            report.setTime(TimeUnit.HOURS.toMillis(++hours));
        } else if (selectedOption.equals(ResourceUtils.getString(R.string.long_press_option_round_down))) {
            report.setTime(TimeUnit.HOURS.toMillis(hours));
        }

        RealmHelper.INSTANCE.getRealm().copyToRealmOrUpdate(report);
        RealmHelper.INSTANCE.getRealm().commitTransaction();

        AlertUtils.showToast(context, R.string.report_round_time);
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Row click listeners are attached once, when the holder is created, and read the position
     * only when clicked, so a recycled holder needs no new row listeners.
     */
    public ReportViewHolder createHolder(ViewGroup parent, int viewType) {
        final CardReportBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.card_report, parent, false);

        final ReportViewHolder holder = new ReportViewHolder(binding);

        holder.itemView.setOnClickListener(view -> onItemClick(holder, view));
        holder.itemView.setOnLongClickListener(editText -> onItemLongClick(holder, editText));

        return holder;
    }

    public void bindHolder(final ReportViewHolder holder, int position) {
        // The send, round and more listeners capture this report and are replaced on every bind,
        // so a recycled card acts on its current report.
        final ReportDB report = getItem(position);

        // Bind picture
        Glide.with(holder.binding.reportPicture.getContext())
                .load(report.getPicture())
                .apply(requestOptions)
                .into(holder.binding.reportPicture);


        holder.binding.reportTime.setText(RealmHelper.formatDuration(report));
        holder.binding.reportDate.setText(RealmHelper.getMonthYearLabel(report));

        holder.binding.reportPublications.setText(String.valueOf(report.getPublications()));
        holder.binding.reportVisits.setText(String.valueOf(report.getVisits()));
        holder.binding.reportVideos.setText(String.valueOf(report.getVideos()));
        holder.binding.reportStudies.setText(String.valueOf(report.getStudies()));

        // Tint resolved from textColorSecondary on each bind and applied to all three button
        // icons.
        int iconTint = AttributesUtils.resolveAttribute(context, android.R.attr.textColorSecondary);

        Drawable sendIcon = ResourceUtils.getTintedDrawable(context, R.drawable.ic_send_white, iconTint);
        holder.binding.sendButton.setImageDrawable(sendIcon);
        holder.binding.sendButton.setOnClickListener(view -> onSendClick(report, view));

        Drawable roundIcon = ResourceUtils.getTintedDrawable(context, R.drawable.ic_thumbs_up_down_white, iconTint);
        holder.binding.roundButton.setImageDrawable(roundIcon);
        holder.binding.roundButton.setOnClickListener(view -> onRoundClick(report, view));

        long minutes = RealmHelper.getMinutes(report);
        // The round button appears only when RealmHelper.getMinutes reports more than 0 for the
        // report's time.
        holder.binding.roundButton.setVisibility(minutes <= 0 ? View.GONE : View.VISIBLE);

        Drawable moreIcon = ResourceUtils.getTintedDrawable(context, R.drawable.ic_more_horiz_white, iconTint);
        holder.binding.moreButton.setImageDrawable(moreIcon);
        holder.binding.moreButton.setOnClickListener(view -> onMoreClick(report, view));
    }

    /**
     * Keeps the card binding, so bindHolder reaches the views directly; pending bindings run once,
     * when the holder is created.
     */
    static class ReportViewHolder extends RecyclerView.ViewHolder {
        private CardReportBinding binding;

        ReportViewHolder(CardReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.executePendingBindings();
        }
    }
}
