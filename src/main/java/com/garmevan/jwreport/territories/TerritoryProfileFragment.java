/*
 * Shows one territory's details: a header image, the name, a date summary, an optional number, a
 * location card and a notes card. newInstance puts the territory id and the launching intent's
 * action into the fragment's arguments. populateViews reloads the territory from Realm on every
 * resume, so changes saved in the editor appear on return. It also resets each view's visibility
 * and click listener on every pass. Menu actions open the editor, delete after confirmation, or
 * close the activity.
 */
package com.garmevan.jwreport.territories;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.content.res.AppCompatResources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseFragment;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.TerritoryDB;
import com.garmevan.jwreport.databinding.FragmentTerritoryProfileBinding;
import com.garmevan.jwreport.utils.AttributesUtils;
import com.garmevan.jwreport.utils.IntentCreator;
import com.garmevan.jwreport.utils.LayoutUtils;
import com.garmevan.jwreport.utils.location.LocationUtils;
import com.garmevan.jwreport.utils.size.SizeDeterminer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;


public class TerritoryProfileFragment extends BaseFragment {

    private FragmentTerritoryProfileBinding binding;

    /**
     * Reassigned by each populateViews; the click and delete handlers read it, so they act on the
     * copy loaded at the last resume.
     */
    private TerritoryDB territory;

    public static TerritoryProfileFragment newInstance(Intent intent) {
        TerritoryProfileFragment territoryProfileFragment = new TerritoryProfileFragment();
        // getExtras() returns a copy, so the same bundle must be passed on as arguments
        Bundle extras = intent.getExtras();
        // The intent's action is stored next to the other extras under its own key, so the
        // fragment can read it back from its arguments.
        extras.putString("com.example.tools.ministrypad.intent.extra.ACTION", intent.getAction());
        territoryProfileFragment.setArguments(extras);
        return territoryProfileFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The inset callback lets the content and toolbar be kept clear of the system bars; see
        // applyInsets.
        LayoutUtils.applyWindowInsets(binding.content, (left, top, right, bottom) ->

                applyInsets(left, top, right, bottom));
    }

    @SuppressLint("InlinedApi")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_territory_profile, container, false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume picks up edits made in the editor activity opened from this
        // screen.
        populateViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When isLargeScreen() is false, the item goes straight to super and none of the cases
        // below run.
        if (!isLargeScreen()) {
            return super.onOptionsItemSelected(item);
        }

        switch (item.getItemId()) {
            case R.id.action_edit:
                IntentCreator.Base.openTerritoryEditor(getActivity(), territory.getId());
                return true;
            case R.id.action_delete:
                showDeleteDialog();
                return true;
            case android.R.id.home:
                getActivity().finish();
                return true;
            default:
                // Returning false leaves unknown items to other handlers.
                return false;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_territory_profile, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    private void populateViews() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        ActionBar actionBar = activity.getSupportActionBar();

        // The toolbar is installed as the action bar only if the activity has none yet, so an
        // activity that already has its own bar keeps it.
        if (null == actionBar) {
            activity.setSupportActionBar(binding.toolbar);
            actionBar = activity.getSupportActionBar();
        }

        // Turns on the options menu, so onCreateOptionsMenu runs for this fragment.
        setHasOptionsMenu(true);

        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBar.setTitle(" ");

        actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white);

        // If the extra is missing, the id falls back to -1 before the Realm lookup.
        int territoryId = getArguments().getInt("com.example.tools.ministrypad.intent.extra.EXTRA_TERRITORY_ID", -1);

        territory = RealmHelper.INSTANCE.getById(TerritoryDB.class, territoryId);

        Drawable drawablePlaceHoder = AppCompatResources.getDrawable(getContext(), AttributesUtils.resolveAttribute(getContext(), R.attr.territoryPlaceholderIcon));

        // The header source is picked in the order picture, map, placeholder, and the collapsing
        // toolbar's tap follows it: the photo view, navigation, or nothing.
        if (RealmHelper.hasTerritoryPicture(territory)) {

            Glide.with(binding.headerImage.getContext())
                    .load(territory.getPicture())
                    .apply(RequestOptions.centerCropTransform()
                            .placeholder(drawablePlaceHoder)
                            .error(drawablePlaceHoder))
                    .into(binding.headerImage);

            binding.collapsingToolbar.setOnClickListener(this::onPictureClicked);
        } else if (RealmHelper.hasTerritoryCoordinates(territory)) {
            SizeDeterminer.create().determineSize(binding.headerImage, (width, height) -> loadMapPlaceholder(drawablePlaceHoder, width, height));

            binding.collapsingToolbar.setOnClickListener(this::onMapClicked);
        } else {
            // Clearing the listener matters because this runs again on every resume, and an
            // earlier picture or map listener would otherwise remain after that data was removed.
            binding.collapsingToolbar.setOnClickListener(null);
            binding.headerImage.setImageResource(AttributesUtils.resolveAttribute(getContext(), R.attr.territoryPlaceholderIcon));
        }

        binding.territoryName.setText(territory.getName());

        binding.territorySummary.setText(RealmHelper.formatTerritoryDate(territory));

        // The label and the value are shown or hidden together.
        if (RealmHelper.hasTerritoryNumber(territory)) {
            binding.numberLabel.setVisibility(View.VISIBLE);
            binding.territoryNumber.setVisibility(View.VISIBLE);
            binding.territoryNumber.setText(territory.getNumber());
        } else {
            binding.numberLabel.setVisibility(View.GONE);
            binding.territoryNumber.setVisibility(View.GONE);
        }

        // The card appears when there are coordinates or an address. For example, an address
        // without coordinates shows the card with the address text, no map and no tap action.
        if (RealmHelper.hasCoordinatesOrAddress(territory)) {
            binding.locationCard.setVisibility(View.VISIBLE);

            // The map gets its own view only when the picture takes the header
            if (RealmHelper.hasTerritoryPicture(territory) && RealmHelper.hasTerritoryCoordinates(territory)) {

                binding.mapImage.setVisibility(View.VISIBLE);

                SizeDeterminer.create().determineSize(binding.mapImage, this::loadMap);
            } else {
                binding.mapImage.setVisibility(View.GONE);
            }

            if (RealmHelper.hasTerritoryCoordinates(territory)) {
                binding.locationCard.setOnClickListener(this::onDirectionsClicked);
            } else {
                binding.locationCard.setOnClickListener(null);
            }

            if (RealmHelper.hasTerritoryAddress(territory)) {
                binding.territoryAddress.setVisibility(View.VISIBLE);
                binding.territoryAddress.setText(territory.getAddress());
            } else {
                binding.territoryAddress.setVisibility(View.GONE);
            }
        } else {
            binding.locationCard.setVisibility(View.GONE);
        }


        if (RealmHelper.hasTerritoryNotes(territory)) {
            binding.territoryNotes.setText(territory.getNotes());
            binding.notesCard.setVisibility(View.VISIBLE);
        } else {
            binding.notesCard.setVisibility(View.GONE);
        }
    }

    private void applyInsets(int left, int top, int right, int bottom) {

        // The top inset is left out of the padding and applied as the toolbar's top margin
        // instead, so the content keeps only its left, right and bottom space.
        binding.content.setPadding(left, 0, right, bottom);

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) binding.toolbar.getLayoutParams();
        mlp.setMargins(0, top, 0, 0);
        binding.toolbar.setLayoutParams(mlp);
    }

    private void loadMap(int width, int height) {
        // Unlike the header map, this load has no placeholder, error image or center crop.
        Glide.with(binding.mapImage.getContext())
                .load(LocationUtils.buildStaticMapUrl(territory.getLatitude(), territory.getLongitude(), width, height))
                .into(binding.mapImage);
    }

    private void loadMapPlaceholder(Drawable drawablePlaceHoder, int width, int height) {
        Glide.with(binding.headerImage.getContext())
                .load(LocationUtils.buildStaticMapUrl(territory.getLatitude(), territory.getLongitude(), width, height))
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(drawablePlaceHoder)
                        .error(drawablePlaceHoder))
                .into(binding.headerImage);
    }

    /**
     * The activity is finished after the delete, since the territory it showed no longer exists.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int id) {
        dialog.dismiss();

        RealmHelper.INSTANCE.deleteObject(territory);

        getActivity().finish();
    }

    private static void dismiss(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void showDeleteDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_delete_territory_title)
                .setMessage(R.string.dialog_delete_territory_message)
                .setPositiveButton(R.string.dialog_delete, this::onDeleteConfirmed)
                .setNegativeButton(R.string.dialog_cancel, TerritoryProfileFragment::dismiss)
                .show();
    }

    private void onDirectionsClicked(View v) {
        IntentCreator.Actions.navigateTo(getActivity(), territory.getLatitude(), territory.getLongitude());
    }

    private void onPictureClicked(View v) {
        IntentCreator.Base.openPhotoView(getActivity(), territory.getPicture());
    }

    /**
     * Same action as tapping the location card: starts navigation to the territory's coordinates.
     */
    private void onMapClicked(View view) {
        IntentCreator.Actions.navigateTo(getActivity(), territory.getLatitude(), territory.getLongitude());
    }
}
