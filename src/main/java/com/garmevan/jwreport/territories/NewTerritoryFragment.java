package com.garmevan.jwreport.territories;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.content.res.AppCompatResources;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseFragment;
import com.garmevan.jwreport.Logger;
import com.garmevan.jwreport.Values;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.TerritoryDB;
import com.garmevan.jwreport.databinding.FragmentNewTerritoryBinding;
import com.garmevan.jwreport.utils.AlertUtils;
import com.garmevan.jwreport.utils.IntentCreator;
import com.garmevan.jwreport.utils.PermissionUtils;
import com.garmevan.jwreport.utils.ResourceUtils;
import com.garmevan.jwreport.utils.Utils;
import com.garmevan.jwreport.utils.tiles.TilePickerSheet;
import com.garmevan.jwreport.utils.tiles.entities.BaseTile;
import com.garmevan.jwreport.utils.tiles.entities.ImageTile;
import com.garmevan.modulemanager.utils.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;

import icepick.Icepick;
import icepick.State;

import java.io.File;

/**
 * Fragment used for displaying the UI for creating a new territory or editing an existing one.
 */

public class NewTerritoryFragment extends BaseFragment implements TextWatcher {

    private FragmentNewTerritoryBinding binding;

    /**
     * Nullity matters here. Null means nothing chosen, and REMOVE stores a non-null empty Uri so
     * the stored picture is not reloaded.
     */
    @State protected Uri mSelectedImageUri; // Holds the Uri of a new selected image to be displayed
    @State protected Uri pendingPhotoUri; // Temp holder with the file Uri captured from camera intent
    /**
     * When set, this wins over the stored coordinates in fillAddressAndLocation.
     */
    @State protected LatLng mLocation;
    private TerritoryDB territory;
    /**
     * -1 means a new territory. Any other value selects an existing one in onActivityCreated.
     */
    private int territoryId = -1;

    /**
     * Load and display a new selected image.
     *
     * @param imageUri a convenient {@link Uri} that contains an image.
     */
    private void loadSelectedImage(Uri imageUri) {
        // A null Uri is ignored and the previous selection is kept.
        if (imageUri == null) return;

        // The Uri is recorded before loading, so it remains the selection even if loading fails.
        mSelectedImageUri = imageUri;
        Glide.with(binding.territoryImage.getContext())
                .load(imageUri)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false in both callbacks leaves Glide's normal handling of the
                        // target in place.
                        binding.selectPhotoText.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        binding.selectPhotoText.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .apply(RequestOptions.centerCropTransform())
                .into(binding.territoryImage);
    }

    /**
     * Forces the toolbar elevation to be displayed after user scrolls, or forces it to be removed
     * if user returns to the top.
     */
    private void updateToolbarElevation(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only scrollY is read. The other parameters match NestedScrollView.OnScrollChangeListener
        // so this can be a method reference.
        ViewCompat.setElevation(binding.toolbar.toolbar, scrollY > 0 ? ResourceUtils.getDimension(R.dimen.toolbar_elevation) : 0f);
    }

    /**
     * Starts the {@link PlacePicker} intent
     */
    private void onLocationClick(View v) {

        // Ensure we have the needed runtime permission to open it.
        if (!PermissionUtils.hasPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
            // Request code 4 must match the case in onRequestPermissionsResult that reopens the
            // picker.
            PermissionUtils.requestPermissions(getActivity(), 4, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        } else {
            openLocationPicker();
        }
    }

    /**
     * Define the behavior after an options was clicked on the {@link TilePickerSheet} list.
     *
     * @param tile the selected tile.
     */
    private void onTileSelected(BaseTile tile) {

        switch (tile.getType()) {

            case IMAGE:
                loadSelectedImage(((ImageTile) tile).getUri());
                break;

            case CAMERA:
                // The file is created before the intent. If no camera intent can be built, it is
                // deleted so no empty file is left behind.
                File file = FileUtils.createImageFile();
                pendingPhotoUri = FileProvider.getUriForFile(getContext(),
                        getContext().getApplicationContext().getPackageName() + ".provider", file);

                Intent intent = IntentCreator.Create.captureImage(getActivity(), pendingPhotoUri);
                if (intent == null) {
                    file.delete();
                    // This is cleared so a later camera result cannot load a Uri whose file was
                    // deleted.
                    pendingPhotoUri = null;
                } else {
                    // Request codes 2, 3 and 9 must match the cases in onActivityResult.
                    startActivityForResult(intent, 2); // Camera request.
                }
                break;

            case GALLERY:
                Intent selectIntent = IntentCreator.Create.pickImage(getActivity());
                if (selectIntent == null) return;
                startActivityForResult(selectIntent, 3); // Gallery request.
                break;

            case REMOVE:
                // A non-null value is used so loadTerritoryPicture does not fall back to the
                // persisted picture after a restore.
                mSelectedImageUri = Uri.parse("");
                binding.territoryImage.setImageResource(0);
                binding.selectPhotoText.setVisibility(View.VISIBLE);
                break;

            default:
                AlertUtils.showToast(getActivity(), R.string.error_code_error);
                break;
        }
    }

    /**
     * This is the only factory. Use it rather than the constructor so the intent is handled.
     */
    public static NewTerritoryFragment newInstance(Intent intent) {
        NewTerritoryFragment fragment = new NewTerritoryFragment();
        fragment.handleIntent(intent);
        return fragment;
    }

    /**
     * Initialize user interface.
     */
    private void setupUi() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        // Set up toolbar.
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            activity.setSupportActionBar(binding.toolbar.toolbar);
            actionBar = activity.getSupportActionBar();
        }
        setHasOptionsMenu(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The title depends on territoryId, so territoryId must be read before this runs.
        actionBar.setTitle(territoryId == -1 ? R.string.territory_new_territory : R.string.territory_edit_territory);
        // A close icon replaces the back arrow, because home finishes without saving.
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white);

        // Set up the select photo drawable.
        Drawable drawableCamera = AppCompatResources.getDrawable(getContext(), R.drawable.ic_photo_select_white);
        binding.selectPhotoText.setCompoundDrawablesWithIntrinsicBounds(drawableCamera,null,null,null);

        // Set up click listeners.
        binding.imageContainer.setOnClickListener(this::onImageClick);
        binding.locationContainer.setOnClickListener(this::onLocationClick);
        // The cast selects the NestedScrollView listener type for the method reference.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::updateToolbarElevation);

        // Populate the UI with existing data if needed.
        populateFields();
    }

    /**
     * Defines the behavior when the image container is clicked: opens the {@link TilePickerSheet}
     * allowing user to select a new image.
     */
    private void onImageClick(View v) {
        showTilePicker();
    }

    /**
     * Creates a {@link PlacePicker.IntentBuilder} and open it.
     */
    private void openLocationPicker() {
        try {
            startActivityForResult(new PlacePicker.IntentBuilder().build(getActivity()), 9);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            Logger.logError(tag, "openLocationPicker. " + e);
        }
    }

    /**
     * Creates a {@link TilePickerSheet} and shows it on {@link AppCompatActivity}.
     */
    private void showTilePicker() {
        // Ensure we have the needed runtime permission to open it.
        if (!PermissionUtils.hasPermissions(getActivity(), Values.permissions)) {
            // Request code 5 must match the case in onRequestPermissionsResult that shows the
            // sheet again.
            PermissionUtils.requestPermissions(getActivity(), 5, Values.permissions);
            return;
        }

        TilePickerSheet fragment = TilePickerSheet.newInstance(hasExistingTerritoryImage());
        // The class name is used as the tag for the sheet in the child fragment manager.
        fragment.show(getChildFragmentManager(), TilePickerSheet.class.getName());
        fragment.setOnTileSelectedListener(this::onTileSelected);
    }

    private boolean hasExistingTerritoryImage() {
        if (mSelectedImageUri == null || TextUtils.isEmpty(mSelectedImageUri.toString())) return false;
        // Both a non-empty selected Uri and a stored picture are required for true.
        TerritoryDB db = RealmHelper.INSTANCE.getById(TerritoryDB.class, territoryId);
        if (db != null && RealmHelper.hasTerritoryPicture(db)) return true;
        return false;
    }

    /**
     * Fill the infomation if the {@link #territory} is valid. Otherwise, we just load the
     * {@link #mSelectedImageUri} is it's not null.
     */
    private void populateFields() {
        // A null territory means either a new territory or an id not found in Realm. Only a
        // restored image is shown.
        if (territory == null) {
            loadSelectedImage(mSelectedImageUri);

        } else {
            loadTerritoryPicture();
            fillAddressAndLocation();
            fillName();
            fillNumber();
            fillAddressAndLocation();
            fillNotes();
        }
    }

    /**
     * Loads the right territory image to be fill on UI. Either a new one, or one saved before
     * (persisted).
     */
    private void loadTerritoryPicture() {
        // A newly selected image wins over the one persisted on the territory.
        if (mSelectedImageUri != null) {
            loadSelectedImage(mSelectedImageUri);

        } else if (RealmHelper.hasTerritoryPicture(territory)) {
            loadSelectedImage(Uri.parse(territory.getPicture()));
        }
    }

    /**
     * Check if we don't have a location selected, then check if {@link #territory} have the
     * location set.
     *
     * Check if user doesn't already have a address digited on {@link #binding}.
     *
     */
    private void fillAddressAndLocation() {
        // Stored coordinates are used only when none were chosen or restored.
        if (mLocation == null) {
            if (RealmHelper.hasTerritoryCoordinates(territory)) {
                mLocation = new LatLng(territory.getLatitude(), territory.getLongitude());
            }
        }

        // Text already in the field is kept. The stored value only fills a blank field.
        if (!TextUtils.isEmpty(binding.addressInput.getText())) return;
        binding.addressInput.setText(territory.getAddress());
    }

    /**
     * Check and fill {@link #binding} field when user doesn't already type a name.
     */
    private void fillName() {
        // Nothing digited yet, fill the name field.
        if (!TextUtils.isEmpty(binding.nameInput.getText())) return;
        binding.nameInput.setText(territory.getName());
    }

    /**
     * Check and fill {@link #binding} field when user doesn't already type a number.
     */
    private void fillNumber() {
        // Nothing digited yet, fill the number field.
        if (!TextUtils.isEmpty(binding.numberInput.getText())) return;
        binding.numberInput.setText(territory.getNumber());
    }

    /**
     * Check and fill {@link #binding} field when user doesn't already type a notes.
     */
    private void fillNotes() {
        // Nothing digited yet, fill the notes field.
        if (!TextUtils.isEmpty(binding.notesInput.getText())) return;
        binding.notesInput.setText(territory.getNotes());
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any edit to the name clears the error set by the save action.
        binding.nameInputLayout.setErrorEnabled(false);
        binding.nameInputLayout.setError(null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // State is restored before setupUi so populateFields sees the restored image and location.
        Icepick.restoreInstanceState(this, savedInstanceState);
        if (getArguments() != null) {
            // If the extra is missing, -1 is used, which means a new territory.
            territoryId = getArguments().getInt("com.example.tools.ministrypad.intent.extra.EXTRA_TERRITORY_ID", -1);
        }
        if (territoryId != -1) {
            // getById may find nothing, in which case territory stays null and the screen behaves
            // as new.
            territory = RealmHelper.INSTANCE.getById(TerritoryDB.class, territoryId);
        }

        setupUi();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Failed.
        if (resultCode != Activity.RESULT_OK) return;

        // Something went wrong. The camera result is read from pendingPhotoUri, so its data may be null.
        if (data == null && requestCode != 2) {
            AlertUtils.showToast(getActivity(), R.string.error_code_error);
            return;
        }

        // Deal with results.
        switch (requestCode) {
            case 2: // Camera Intent.
                loadSelectedImage(pendingPhotoUri);
                // This is cleared after use so a repeated result cannot reload the same photo.
                pendingPhotoUri = null;
                break;

            case 3: // Gallery Intent.
                loadSelectedImage(data.getData());
                break;

            case 9: // Location Picker Intent.
                Place place = PlacePicker.getPlace(getContext(), data);
                mLocation = place.getLatLng();
                binding.addressInput.setText(place.getAddress());
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_new_territory, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_territory, container, false);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (!isLargeScreen()) return super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case R.id.action_save:
                // Check title
                Editable name = binding.nameInput.getText();
                if (TextUtils.isEmpty(name)) {
                    binding.nameInputLayout.setErrorEnabled(true);
                    binding.nameInputLayout.setError(getString(R.string.visit_name_error));
                    return super.onOptionsItemSelected(item);
                }

                // Check address. If there's none, then no location is set.
                Editable address = binding.addressInput.getText();
                // If geocoding finds nothing, mLocation keeps its earlier value from the picker or
                // the stored data. An empty address clears it.
                if (!TextUtils.isEmpty(address)) {
                    Address foundAddress = Utils.geocodeAddress(getContext(), address.toString());
                    if (foundAddress != null) mLocation = new LatLng(foundAddress.getLatitude(), foundAddress.getLongitude());
                } else {
                    mLocation = null;
                }

                // Create/Save the new territory
                RealmHelper.INSTANCE.saveTerritory(territoryId,
                        mSelectedImageUri != null ? mSelectedImageUri.toString() : null,
                        String.valueOf(name),
                        String.valueOf(binding.numberInput.getText()),
                        String.valueOf(address),
                        mLocation != null ? mLocation.latitude : -1,
                        mLocation != null ? mLocation.longitude : -1,
                        String.valueOf(binding.notesInput.getText()));

                // territory is non-null only when an existing record was loaded, so this picks
                // "edited" versus "created".
                AlertUtils.showToast(getActivity(), territory != null ? R.string.territory_toast_edited : R.string.territory_toast_created);
                // Fall through to close the screen after saving.

            case android.R.id.home:
                getActivity().finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with onResume, so the watcher is attached exactly once while the fragment is
        // visible.
        binding.nameInput.removeTextChangedListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 4:
                if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openLocationPicker();
                } else if (permissions.length == 0) {
                    AlertUtils.showToast(getActivity(), R.string.error_code_error);
                } else {
                    AlertUtils.showMessage(getActivity(), PermissionUtils.getPermissionDeniedMessage(getContext(), permissions[0]));
                }
                break;

            case 5:
                if (grantResults.length == Values.permissions.length && PermissionUtils.hasPermissions(getActivity(), permissions)) {
                    showTilePicker();
                } else if (permissions.length == 0) {
                    AlertUtils.showToast(getActivity(), R.string.error_code_error);
                } else {
                    AlertUtils.showMessage(getActivity(), PermissionUtils.getPermissionDeniedMessage(getContext(), permissions[0]));
                }
                break;

            default:
                // Codes other than 4 and 5 are not started here, so they go to the default
                // handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.nameInput.addTextChangedListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Persists mSelectedImageUri, pendingPhotoUri and mLocation through the generated
        // NewTerritoryFragment$$Icepick.
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
