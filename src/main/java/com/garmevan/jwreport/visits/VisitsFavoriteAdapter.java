/*
 * Feeds the horizontal favorites list with the same click, long-press, edit and delete flow as
 * VisitsAdapter, over a live Realm collection. Each card shows only the picture and the name, and
 * there are no section headers. The item is fetched by adapter position whenever a handler fires,
 * so recycled holders act on their current row.
 */
package com.garmevan.jwreport.visits;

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
import com.garmevan.jwreport.database.entities.VisitsDB;
import com.garmevan.jwreport.databinding.CardVisitFavoriteItemBinding;
import com.garmevan.jwreport.utils.AttributesUtils;
import com.garmevan.jwreport.utils.IntentCreator;
import com.garmevan.jwreport.utils.ResourceUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

class VisitsFavoriteAdapter extends RealmRecyclerViewAdapter<VisitsDB, VisitsFavoriteAdapter.VisitFavoriteViewHolder> {

    private Activity activity;

    VisitsFavoriteAdapter(Activity context, OrderedRealmCollection<VisitsDB> data) {
        // The true flag turns on auto-update, so removing a favorite or deleting a visit refreshes
        // this list by itself.
        super(data, true);
        this.activity = context;
    }

    @Override
    public VisitFavoriteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFavoriteViewHolder(parent, viewType);
    }

    public VisitFavoriteViewHolder createFavoriteViewHolder(ViewGroup parent, int viewType) {
        CardVisitFavoriteItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.card_visit_favorite_item, parent, false);
        VisitFavoriteViewHolder viewHolder = new VisitFavoriteViewHolder(binding);
        // Attached once per holder; the position is read when the click happens, not when the
        // holder is created.
        viewHolder.itemView.setOnClickListener(v -> openVisit(viewHolder, v));
        viewHolder.itemView.setOnLongClickListener((View v) -> showOptionsDialog(viewHolder, v));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(VisitFavoriteViewHolder holder, int position) {
        bindFavoriteViewHolder(holder, position);
    }

    public void bindFavoriteViewHolder(VisitFavoriteViewHolder holder, int position) {
        VisitsDB item = getItem(position);
        if (!RealmHelper.hasVisitPicture(item)) {
            // Cancelling the recycled view's pending Glide request keeps a previous favorite's
            // picture from replacing the default avatar.
            Glide.with(holder.binding.visitPicture.getContext()).clear(holder.binding.visitPicture);
            holder.binding.visitPicture.setImageResource(AttributesUtils.resolveAttribute(activity, R.attr.avatarIcon));
        } else {
            // The avatar is only the loading placeholder here; unlike the profile screen, no error
            // drawable is set.
            Drawable errorDrawable = AppCompatResources.getDrawable(activity, AttributesUtils.resolveAttribute(activity, R.attr.avatarIcon));
            Glide.with(holder.binding.visitPicture.getContext())
                    .load(item.getPicture())
                    .apply(RequestOptions.centerCropTransform().placeholder(errorDrawable))
                    .into(holder.binding.visitPicture);
        }

        holder.binding.visitName.setText(item.getName());
    }

    private void openVisit(VisitFavoriteViewHolder viewHolder, View v) {
        VisitsDB item = getItem(viewHolder.getAdapterPosition());
        IntentCreator.Base.openVisitProfile(activity, item.getId());
    }

    private boolean showOptionsDialog(VisitFavoriteViewHolder viewHolder, View v) {
        VisitsDB item = getItem(viewHolder.getAdapterPosition());
        final String[] options = ResourceUtils.getStringArray(R.array.visit_options);
        new AlertDialog.Builder(activity)
                .setTitle(ResourceUtils.getString(R.string.visit_options))
                .setItems(options, (d, opt) -> handleOption(options, item, d, opt))
                .show();
        // Consuming the long press stops the click listener from opening the profile as well.
        return true;
    }

    private void handleOption(String[] options, VisitsDB item, DialogInterface d, int opt) {
        // Comparing label text means the dialog entries and these strings must stay identical for
        // either action to run.
        String selectedOption = options[opt];
        if (selectedOption.equals(ResourceUtils.getString(R.string.long_press_option_delete))) {
            showDeleteDialog(item);
        } else if (selectedOption.equals(ResourceUtils.getString(R.string.long_press_option_edit))) {
            IntentCreator.Base.openVisitEditor(activity, item.getId());
        }
    }

    private void showDeleteDialog(VisitsDB item) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_delete_visit_title)
                .setMessage(R.string.dialog_delete_visit_message)
                .setPositiveButton(R.string.dialog_delete, (d, i) -> deleteVisit(item, d, i))
                .setNegativeButton(R.string.dialog_cancel, VisitsFavoriteAdapter::dismissDialog)
                .show();
    }

    private static void dismissDialog(DialogInterface d, int i) {
        d.dismiss();
    }

    /**
     * The dialog is closed before deleting; the auto-updating adapter then drops the card.
     */
    private static void deleteVisit(VisitsDB item, DialogInterface d, int i) {
        d.dismiss();
        RealmHelper.INSTANCE.deleteObject(item);
    }

    static class VisitFavoriteViewHolder extends RecyclerView.ViewHolder {
        private CardVisitFavoriteItemBinding binding;

        VisitFavoriteViewHolder(CardVisitFavoriteItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Applies pending bindings at once so the views are ready before onBindViewHolder
            // fills them.
            this.binding.executePendingBindings();
        }
    }
}
