/*
 * Feeds the main visits list from a Realm collection that updates the list automatically. Each
 * card shows the picture, name, profile label and one detail line chosen by priority, plus an
 * initial header on the first card of each initial. Handlers are attached once per holder and look
 * up the current item when they fire. A tap opens the profile; a long press opens an options
 * dialog whose chosen label leads to a delete confirmation or to the editor.
 */
package com.garmevan.jwreport.visits;

import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.VisitsDB;
import com.garmevan.jwreport.databinding.CardVisitBinding;
import com.garmevan.jwreport.utils.AttributesUtils;
import com.garmevan.jwreport.utils.IntentCreator;
import com.garmevan.jwreport.utils.ResourceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.realm.OrderedRealmCollection;
import io.realm.RealmModel;
import io.realm.RealmRecyclerViewAdapter;

class VisitsAdapter extends RealmRecyclerViewAdapter<VisitsDB, VisitsAdapter.VisitViewHolder> {

    /**
     * Used for theme attributes, dialogs and the intents that open other screens.
     */
    private Activity activity;

    VisitsAdapter(Activity context, OrderedRealmCollection<VisitsDB> data) {
        // The true flag is RealmRecyclerViewAdapter's auto-update switch, so changes in the
        // collection, including deletions made here, refresh the list without manual notify calls.
        super(data, true);
        this.activity = context;
    }

    @Override
    public VisitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVisitViewHolder(parent, viewType);
    }

    public VisitViewHolder createVisitViewHolder(ViewGroup parent, int viewType) {
        CardVisitBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.card_visit, parent, false);
        VisitViewHolder viewHolder = new VisitViewHolder(binding);
        // Listeners are attached once per holder, and the item is looked up at event time from
        // getAdapterPosition, so a recycled holder acts on the row it currently shows.
        viewHolder.itemView.setOnClickListener(v -> openVisit(viewHolder, v));
        viewHolder.itemView.setOnLongClickListener(v -> showOptionsDialog(viewHolder, v));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(VisitViewHolder holder, int position) {
        bindVisitViewHolder(holder, position);
    }

    public void bindVisitViewHolder(VisitViewHolder holder, int position) {
        VisitsDB item = getItem(position);
        if (!RealmHelper.hasVisitPicture(item)) {
            // Clearing cancels any Glide load still pending from the holder's previous item, so an
            // old picture cannot arrive over the default avatar.
            Glide.with(holder.binding.visitPicture.getContext()).clear(holder.binding.visitPicture);
            holder.binding.visitPicture.setImageResource(AttributesUtils.resolveAttribute(activity, R.attr.avatarIcon));
        } else {
            Glide.with(holder.binding.visitPicture.getContext())
                    .load(item.getPicture())
                    .apply(RequestOptions.centerCropTransform().placeholder(AppCompatResources.getDrawable(activity,
                            AttributesUtils.resolveAttribute(activity, R.attr.avatarIcon))))
                    .into(holder.binding.visitPicture);
        }

        holder.binding.visitName.setText(item.getName());
        String[] profileOptions = ResourceUtils.getStringArray(R.array.visit_profile_options);
        // The profile value indexes visit_profile_options directly and must be in range.
        holder.binding.visitProfile.setText(profileOptions[item.getProfile()]);

        // Shows the first available contact detail: phone, e-mail, address, then age
        if (RealmHelper.hasVisitPhone(item)) {
            holder.binding.visitData.setVisibility(View.VISIBLE);
            holder.binding.visitData.setText(item.getPhone());
        } else if (RealmHelper.hasVisitEmail(item)) {
            holder.binding.visitData.setVisibility(View.VISIBLE);
            holder.binding.visitData.setText(item.getEmail());
        } else if (RealmHelper.hasVisitAddress(item)) {
            holder.binding.visitData.setVisibility(View.VISIBLE);
            holder.binding.visitData.setText(item.getAddress());
        } else {
            // Age is the last fallback; with no phone, e-mail, address or age the detail line is
            // removed.
            if (!RealmHelper.hasVisitAge(item)) {
                holder.binding.visitData.setVisibility(View.GONE);
            } else {
                holder.binding.visitData.setVisibility(View.VISIBLE);
                holder.binding.visitData.setText(ResourceUtils.getString(R.string.visit_age, item.getAge()));
            }
        }
        // With names sorted as Alberto, Ana, Bruno, the headers show at positions 0 and 2, because
        // Ana shares Alberto's initial.
        if (isFirstInSection(item, position)) {
            holder.binding.visitIndex.setVisibility(View.VISIBLE);
            holder.binding.visitIndex.setText(RealmHelper.getVisitInitial(item));
        } else {
            holder.binding.visitIndex.setVisibility(View.GONE);
        }
    }

    private void openVisit(VisitViewHolder viewHolder, View v) {
        VisitsDB visit = getItem(viewHolder.getAdapterPosition());
        IntentCreator.Base.openVisitProfile(activity, visit.getId());
    }

    /**
     * Returning true consumes the long press, so the plain click handler does not also fire.
     */
    private boolean showOptionsDialog(VisitViewHolder viewHolder, View v) {
        VisitsDB item = getItem(viewHolder.getAdapterPosition());
        final String[] options = ResourceUtils.getStringArray(R.array.visit_options);
        new AlertDialog.Builder(activity)
                .setTitle(ResourceUtils.getString(R.string.visit_options))
                .setItems(options, (d, opt) -> handleOption(options, item, d, opt))
                .show();
        return true;
    }

    private void handleOption(String[] options, VisitsDB item, DialogInterface d, int opt) {
        // Options are matched by their label text, so an entry in visit_options that equals
        // neither string does nothing.
        String selectedOption = options[opt];
        if (selectedOption.equals(ResourceUtils.getString(R.string.long_press_option_delete))) {
            showDeleteDialog(item);
        } else if (selectedOption.equals(ResourceUtils.getString(R.string.long_press_option_edit))) {
            IntentCreator.Base.openVisitEditor(activity, item.getId());
        }
    }

    // A section header is shown when the initial differs from the previous item's
    private boolean isFirstInSection(VisitsDB item, int position) {
        boolean isFirst;
        if (position == 0) {
            isFirst = true;
        } else {
            RealmModel previousObject = getItem(position - 1);
            if (!(previousObject instanceof VisitsDB)) {
                isFirst = true;
            } else {
                VisitsDB previousItem = (VisitsDB) previousObject;
                // Compares the initial with the item above, which only forms sections if the
                // collection is ordered so equal initials are adjacent; VisitsFragment sorts by
                // name.
                isFirst = !RealmHelper.getVisitInitial(item).equals(RealmHelper.getVisitInitial(previousItem));
            }
        }
        return isFirst;
    }

    private void showDeleteDialog(VisitsDB item) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_delete_visit_title)
                .setMessage(R.string.dialog_delete_visit_message)
                .setPositiveButton(R.string.dialog_delete, (d, i) -> deleteVisit(item, d, i))
                .setNegativeButton(R.string.dialog_cancel, VisitsAdapter::dismissDialog)
                .show();
    }

    private static void dismissDialog(DialogInterface d, int i) {
        d.dismiss();
    }

    /**
     * After the deletion, the auto-updating collection removes the row from the list.
     */
    private static void deleteVisit(VisitsDB item, DialogInterface d, int i) {
        d.dismiss();
        RealmHelper.INSTANCE.deleteObject(item);
    }

    static class VisitViewHolder extends RecyclerView.ViewHolder {
        private CardVisitBinding binding;

        VisitViewHolder(CardVisitBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Runs pending binding work immediately, so the card's views are set up before the
            // first bind.
            this.binding.executePendingBindings();
        }
    }
}
