/*
 * Shows every territory from a live Realm result as a card in a RecyclerView and handles taps on
 * each card. A tap opens the territory profile. A long press or the card's more button opens an
 * options dialog, whose choice either opens the editor or asks before deleting through
 * RealmHelper. Each card's image comes from the stored picture, else from a static map sized to
 * the image view, else the themed placeholder. The card listeners look up the item by adapter
 * position when they fire, while the more button keeps the item bound at bind time.
 */
package com.garmevan.jwreport.territories;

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
import com.garmevan.jwreport.database.entities.TerritoryDB;
import com.garmevan.jwreport.databinding.CardTerritoryBinding;
import com.garmevan.jwreport.utils.AttributesUtils;
import com.garmevan.jwreport.utils.IntentCreator;
import com.garmevan.jwreport.utils.ResourceUtils;
import com.garmevan.jwreport.utils.location.LocationUtils;
import com.garmevan.jwreport.utils.size.SizeDeterminer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

class TerritoriesAdapter extends RealmRecyclerViewAdapter<TerritoryDB, TerritoriesAdapter.TerritoryViewHolder> {

    private Activity activity;
    /**
     * Built once in the constructor and shared by every picture and map load, so all cards get the
     * same placeholder, error image and center crop.
     */
    private RequestOptions requestOptions;

    static class TerritoryViewHolder extends RecyclerView.ViewHolder {

        private CardTerritoryBinding binding;

        TerritoryViewHolder(CardTerritoryBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            // Runs pending data-binding work immediately instead of waiting for the next frame.
            this.binding.executePendingBindings();
        }
    }

    TerritoriesAdapter(Activity activity, OrderedRealmCollection<TerritoryDB> data) {
        // Passing true turns on auto-update, so the Realm adapter refreshes its rows when the
        // underlying results change and a delete made here needs no manual notify.
        super(data, true);

        this.activity = activity;

        // The placeholder comes from the current theme's attribute, so it follows the activity's
        // theme, and the same drawable is used as the error image.
        Drawable placeholderDrawable = AppCompatResources.getDrawable(this.activity, AttributesUtils.resolveAttribute(this.activity, R.attr.territoryPlaceholderIcon));
        requestOptions = new RequestOptions()
                .placeholder(placeholderDrawable)
                .error(placeholderDrawable)
                .centerCrop();
    }

    private void onItemClick(TerritoryViewHolder holder, View v) {

        // The position is read when the tap happens, not when the card was bound, so the item
        // matches the list even after rows have shifted.
        TerritoryDB territoryDB = getItem(holder.getAdapterPosition());

        IntentCreator.Base.openTerritoryProfile(activity, territoryDB.getId());
    }

    @Override
    public TerritoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);

    }

    private TerritoryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        CardTerritoryBinding cardTerritoryBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.card_territory, parent, false);

        TerritoryViewHolder territoryViewHolder = new TerritoryViewHolder(cardTerritoryBinding);

        // Listeners are attached once per holder here rather than on every bind, and they stay
        // correct across recycling because they resolve the item from the holder's current
        // position.
        territoryViewHolder.itemView.setOnClickListener(v -> onItemClick(territoryViewHolder, v));

        territoryViewHolder.itemView.setOnLongClickListener(v -> onItemLongClick(territoryViewHolder, v));

        return territoryViewHolder;

    }

    private boolean onItemLongClick(TerritoryViewHolder holder, View v) {

        TerritoryDB territoryDB = getItem(holder.getAdapterPosition());

        showOptions(territoryDB);

        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    private void showOptions(TerritoryDB territoryDB) {

        // These labels are compared again in onOptionSelected, so the array entries must have
        // exactly the same text as the delete and edit strings.
        String[] options = ResourceUtils.getStringArray(R.array.territory_options);

        new AlertDialog.Builder(activity)
                .setTitle(ResourceUtils.getString(R.string.territory_options))
                .setItems(options, (dialog, which) -> onOptionSelected(options, territoryDB, dialog, which))
                .show();
    }

    /**
     * Picks the action by comparing the tapped label with the delete and edit strings, and a label
     * matching neither does nothing. For example, if which is 0 and options[0] equals the delete
     * string, the confirmation dialog opens.
     */
    private void onOptionSelected(String[] options, TerritoryDB territoryDB, DialogInterface dialog, int which) {

        String option = options[which];

        if (option.equals(ResourceUtils.getString(R.string.long_press_option_delete))) {

            confirmDelete(territoryDB);
        } else if (option.equals(ResourceUtils.getString(R.string.long_press_option_edit))) {

            IntentCreator.Base.openTerritoryEditor(activity, territoryDB.getId());
        }
    }

    private void confirmDelete(TerritoryDB territoryDB) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.dialog_delete_territory_title)
                .setMessage(R.string.dialog_delete_territory_message)
                .setPositiveButton(R.string.dialog_delete, (dialog, id) -> deleteTerritory(territoryDB, dialog, id))
                .setNegativeButton(R.string.dialog_cancel, TerritoriesAdapter::dismiss)
                .show();
    }

    private void onMoreClicked(TerritoryDB territoryDB, View view) {
        showOptions(territoryDB);
    }

    /**
     * With auto-update on, removing the object from Realm also removes its card, so nothing else
     * is notified here.
     */
    private static void deleteTerritory(TerritoryDB territoryDB, android.content.DialogInterface dialog, int id) {
        dialog.dismiss();
        RealmHelper.INSTANCE.deleteObject(territoryDB);
    }

    /**
     * Shared negative-button handler that only closes the dialog and leaves the territory
     * untouched.
     */
    private static void dismiss(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    @Override
    public void onBindViewHolder(TerritoryViewHolder holder, int position) {
        bindTerritoryViewHolder(holder, position);
    }

    private void bindTerritoryViewHolder(TerritoryViewHolder holder, int position) {
        TerritoryDB territoryDB = getItem(position);

        // The image source is chosen in this order: stored picture, then a map from the
        // coordinates, then the themed placeholder.
        if (RealmHelper.hasTerritoryPicture(territoryDB)) {
            Glide.with(holder.binding.territoryImage.getContext())
                    .load(territoryDB.getPicture())
                    .apply(requestOptions)
                    .into(holder.binding.territoryImage);
        } else if (RealmHelper.hasTerritoryCoordinates(territoryDB)) {

            // The static map URL needs pixel dimensions, so the load waits until the image view
            // has been measured and then asks for a map of exactly that size.
            SizeDeterminer.create().determineSize(holder.binding.territoryImage, (width, height) -> loadMap(holder, territoryDB, width, height));
        } else {
            // A load still pending for the recycled view would overwrite the placeholder.
            Glide.with(holder.binding.territoryImage.getContext()).clear(holder.binding.territoryImage);
            holder.binding.territoryImage.setImageResource(AttributesUtils.resolveAttribute(activity, R.attr.territoryPlaceholderIcon));
        }

        holder.binding.territoryName.setText(territoryDB.getName());

        // Both branches set the visibility explicitly, because a recycled card may still carry the
        // state of the previous territory.
        if (!RealmHelper.hasTerritoryNumber(territoryDB)) {
            holder.binding.territoryNumber.setVisibility(View.GONE);
        } else {
            holder.binding.territoryNumber.setVisibility(View.VISIBLE);
            holder.binding.territoryNumber.setText(territoryDB.getNumber());
        }

        // The more icon is tinted with the theme's secondary text colour on every bind.
        int iconColor = AttributesUtils.resolveAttribute(activity, android.R.attr.textColorSecondary);
        Drawable moreIcon = ResourceUtils.getTintedDrawable(activity, R.drawable.ic_more_vert_white, iconColor);
        holder.binding.moreTerritory.setImageDrawable(moreIcon);

        // Unlike the card listeners, this one is replaced on each bind and captures the territory
        // bound now.
        holder.binding.moreTerritory.setOnClickListener(v -> onMoreClicked(territoryDB, v));
    }

    /**
     * Uses the shared request options, so the map is center-cropped and shows the placeholder
     * while loading or on failure.
     */
    private void loadMap(TerritoryViewHolder holder, TerritoryDB territory, int width, int height) {
        Glide.with(holder.binding.territoryImage.getContext())
                .load(LocationUtils.buildStaticMapUrl(territory.getLatitude(), territory.getLongitude(), width, height))
                .apply(requestOptions)
                .into(holder.binding.territoryImage);
    }
}
