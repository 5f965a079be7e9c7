/*
 * Drives the create-or-edit visit form. onActivityCreated restores saved state, reads the visit id
 * from the arguments and loads the stored visit when the id isn't -1. It then wires the toolbar,
 * spinner and pickers and fills the fields. Images come from a tile sheet, the gallery or the
 * camera, and the location from a place picker, each through permission and activity-result
 * callbacks keyed by numeric request codes. The pickers write the shared image, location and
 * profile fields, which the save action reads before writing through RealmHelper and finishing the
 * activity.
 */
package com.garmevan.jwreport.visits;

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
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseFragment;
import com.garmevan.jwreport.Logger;
import com.garmevan.jwreport.Values;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.VisitsDB;
import com.garmevan.jwreport.databinding.FragmentNewVisitBinding;
import com.garmevan.jwreport.utils.AlertUtils;
import com.garmevan.jwreport.utils.AttributesUtils;
import com.garmevan.jwreport.utils.InputFilterMinMax;
import com.garmevan.jwreport.utils.IntentCreator;
import com.garmevan.jwreport.utils.PermissionUtils;
import com.garmevan.jwreport.utils.ResourceUtils;
import com.garmevan.jwreport.utils.Utils;
import com.garmevan.jwreport.utils.tiles.TilePickerSheet;
import com.garmevan.jwreport.utils.tiles.entities.BaseTile;
import com.garmevan.jwreport.utils.tiles.entities.ImageTile;
import com.garmevan.modulemanager.utils.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;

import icepick.Icepick;
import icepick.State;

import java.io.File;

/**
 * Form for creating or editing a visit. visitId -1 means a new visit; any other id loads that
 * visit for editing. Image URI, location, profile choice and the camera's output URI survive
 * recreation through Icepick.
 */
public class NewVisitFragment extends BaseFragment implements TextWatcher {

    /**
     * Set in onCreateView; the methods below reach the form's views through it, so they rely on
     * onCreateView having run.
     */
    private FragmentNewVisitBinding binding;
    private int visitId = -1;
    /**
     * Stays null for a new visit; populateFields and the save toast use that null to choose
     * between blank and edit behaviour.
     */
    private VisitsDB visit;

    @State protected Uri mSelectedImageUri;
    @State protected LatLng mLocation;
    /**
     * -1 until the spinner reports a selection; selectProfile treats -1 as "use the stored
     * profile".
     */
    @State protected int mSelectedProfile = -1;

    /**
     * FileProvider URI the camera app writes to. It is kept in saved state so it is still known if
     * the fragment is recreated before the camera result arrives, and it is cleared once consumed
     * or when no capture intent exists.
     */
    @State protected Uri cameraImageUri;

    /**
     * The fragment is configured from the intent here, while the visit id itself is read later
     * from getArguments() in onActivityCreated.
     */
    public static NewVisitFragment newInstance(final Intent intent) {
        NewVisitFragment fragment = new NewVisitFragment();
        fragment.handleIntent(intent);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_visit, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restoring before populateFields runs lets the restored image, location and profile take
        // priority over the stored visit's values.
        Icepick.restoreInstanceState(this, savedInstanceState);

        if (getArguments() != null) {
            visitId = getArguments().getInt("com.example.tools.ministrypad.intent.extra.EXTRA_VISIT_ID", -1);
        }

        // For -1 the visit stays null, which populateFields treats as a blank form.
        if (visitId != -1) {
            visit = RealmHelper.INSTANCE.getById(VisitsDB.class, visitId);
        }
        setupActionBar();
    }

    private void setupActionBar() {
        // The cast requires the host to be an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        // Falls back to the layout's own toolbar when the host supplies no action bar; after
        // setSupportActionBar, the second lookup returns that toolbar's bar.
        if (actionBar == null) {
            activity.setSupportActionBar(binding.toolbarLayout.toolbar);
            actionBar = activity.getSupportActionBar();
        }
        setHasOptionsMenu(true);

        // Show the Up button in the action bar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(visitId == -1 ? R.string.visit_new_visit : R.string.visit_edit_visit);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white);

        // Setup Visit Profile Spinner
        String[] visitProfileOptions = ResourceUtils.getStringArray(R.array.visit_profile_options);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, visitProfileOptions);
        binding.visitProfileSpinner.setAdapter(adapter);
        binding.visitProfileSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Recorded so Icepick saves it; the save action itself reads the spinner's
                // position directly.
                mSelectedProfile = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Setup age input
        binding.visitAge.setFilters(new InputFilter[]{new InputFilterMinMax(1, 130)});

        // Setup Image Tile Picker
        binding.visitImageContainer.setOnClickListener(this::onTilePickerClick);

        // Setup Location picker
        binding.visitLocationButton.setOnClickListener(this::onLocationClick);

        // Setup Scroll listener for toolbar elevation
        binding.scrollView.setOnScrollChangeListener(this::updateToolbarElevation);
        // Runs last, after the visit was loaded in onActivityCreated and the listeners are set.
        populateFields();
    }

    private void populateFields() {
        // For a new visit, only a restored image is shown (setSelectedImage ignores null) and the
        // spinner starts at its first option. For an edit, each field is filled from the stored
        // visit unless something already overrides it.
        if (visit == null) {
            setSelectedImage(mSelectedImageUri);
            binding.visitProfileSpinner.setSelection(0);
        } else {
            loadSavedPicture();
            fillName();
            fillAge();
            fillLocation();
            fillPhone();
            fillEmail();
            fillNotes();
            fillAddress();
            selectProfile();
        }
    }

    private void loadSavedPicture() {
        // A URI chosen this session, including the empty one set by the REMOVE tile, wins over the
        // stored picture.
        if (mSelectedImageUri != null) {
            setSelectedImage(mSelectedImageUri);
        } else {
            if (RealmHelper.hasVisitPicture(visit)) {
                setSelectedImage(Uri.parse(visit.getPicture()));
            }
        }
    }

    private void fillAge() {
        // Each fill method leaves a non-empty field as it is, so only empty fields receive the
        // stored value.
        if (!TextUtils.isEmpty(binding.visitAge.getText())) return;
        if (RealmHelper.hasVisitAge(visit)) {
            binding.visitAge.setText(String.valueOf(visit.getAge()));
        }
    }

    private void fillLocation() {
        // Stored coordinates are used only when no location was restored.
        if (mLocation == null && RealmHelper.hasCoordinates(visit)) {
            mLocation = new LatLng(visit.getLatitude(), visit.getLongitude());
        }

        if (!TextUtils.isEmpty(binding.visitAddress.getText())) return;
        binding.visitAddress.setText(visit.getAddress());
    }

    private void fillName() {
        if (!TextUtils.isEmpty(binding.visitName.getText())) return;
        binding.visitName.setText(visit.getName());
    }

    private void fillPhone() {
        if (!TextUtils.isEmpty(binding.visitPhone.getText())) return;
        binding.visitPhone.setText(visit.getPhone());
    }

    private void fillEmail() {
        if (!TextUtils.isEmpty(binding.visitEmail.getText())) return;
        binding.visitEmail.setText(visit.getEmail());
    }

    private void fillNotes() {
        if (!TextUtils.isEmpty(binding.visitNotes.getText())) return;
        binding.visitNotes.setText(visit.getNotes());
    }

    private void fillAddress() {
        if (!TextUtils.isEmpty(binding.visitAddress.getText())) return;
        binding.visitAddress.setText(visit.getAddress());
    }

    private void selectProfile() {
        // Example: a restored mSelectedProfile of 2 selects option 2; with -1, the stored visit's
        // profile index is used.
        binding.visitProfileSpinner.setSelection(mSelectedProfile != -1 ? mSelectedProfile : visit.getProfile());
    }

    private void updateToolbarElevation(NestedScrollView nestedScrollView,
                                        int x, int y, int oldX, int oldY) {
        // The toolbar gets its elevation once the content scrolls (y > 0) and drops to 0 back at
        // the top, so the shadow shows only over scrolled content.
        ViewCompat.setElevation(binding.toolbarLayout.toolbar, y > 0 ? ResourceUtils.getDimension(R.dimen.toolbar_elevation) : 0);
    }

    private void onTilePickerClick(View view) {
        showTilePicker();
    }

    private void onLocationClick(View view) {
        // Request code 4 is matched in onRequestPermissionsResult, which opens the picker once
        // fine location is granted.
        if (!PermissionUtils.hasPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
            PermissionUtils.requestPermissions(getActivity(), 4, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        } else {
            openLocationPicker();
        }
    }

    private void openLocationPicker() {
        try {
            PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
            // Request code 9 returns the chosen place to onActivityResult.
            startActivityForResult(builder.build(getActivity()), 9);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            // If Play services is missing or needs repair, only a log entry is written and no
            // picker appears.
            Logger.logError(tag, "openLocationPicker. " + e);
        }
    }

    private void showTilePicker() {
        // Request code 5 brings the flow back here through onRequestPermissionsResult after the
        // grant.
        if (!PermissionUtils.hasPermissions(getActivity(), Values.permissions)) {
            PermissionUtils.requestPermissions(getActivity(), 5, Values.permissions);
        } else {
            // hasSelectedImage() is evaluated at open time, so the sheet reflects the image state
            // as of this tap.
            TilePickerSheet sheet = TilePickerSheet.newInstance(hasSelectedImage());
            sheet.show(getChildFragmentManager(), TilePickerSheet.class.getName());
            sheet.setOnTileSelectedListener(this::onTileSelected);
        }
    }

    private void onTileSelected(BaseTile baseTile) {
        // Each tile either applies an image directly or launches an activity whose result returns
        // to onActivityResult under code 3 (gallery) or 2 (camera).
        switch (baseTile.getType()) {
            case IMAGE:
                setSelectedImage(((ImageTile) baseTile).getUri());
                break;
            case GALLERY:
                Intent intentPick = IntentCreator.Create.pickImage(getActivity());
                // A null intent aborts silently, with no error shown.
                if (intentPick == null) return;
                startActivityForResult(intentPick, 3);
                break;
            case CAMERA:
                File cameraImage = FileUtils.createImageFile();
                // The authority is the app's package name plus ".provider"; getUriForFile throws
                // if no FileProvider with that authority covers the file.
                cameraImageUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".provider", cameraImage);
                Intent intentCapture = IntentCreator.Create.captureImage(getActivity(), cameraImageUri);
                if (intentCapture == null) {
                    // With no capture intent, the just-created file is deleted and the URI
                    // cleared, so no stale target remains.
                    cameraImage.delete();
                    cameraImageUri = null;
                } else {
                    startActivityForResult(intentCapture, 2);
                }
                break;
            case REMOVE:
                // An empty Uri rather than null marks an explicit removal. loadSavedPicture then
                // won't fall back to the stored picture, hasSelectedImage returns false, and save
                // passes an empty string instead of null.
                mSelectedImageUri = Uri.parse("");
                binding.visitImage.setImageResource(AttributesUtils.resolveAttribute(getContext(), R.attr.takePhotoIcon));
                break;
            default:
                // An unrecognised tile type only produces a generic error toast.
                AlertUtils.showToast(getActivity(), R.string.error_code_error);
        }
    }

    private boolean hasSelectedImage() {
        // True only when a non-empty URI is selected and the visit with visitId has a stored
        // picture; for example, a picture just picked for a visit with no saved picture gives
        // false.
        if (mSelectedImageUri != null && !TextUtils.isEmpty(mSelectedImageUri.toString())) {
            VisitsDB selectedVisit = RealmHelper.INSTANCE.getById(VisitsDB.class, visitId);
            return selectedVisit != null && RealmHelper.hasVisitPicture(selectedVisit);
        }
        return false;
    }

    private void setSelectedImage(Uri imageUri) {
        // Null is ignored, leaving the current image and mSelectedImageUri unchanged.
        if (imageUri == null) return;
        // Stored before loading so the choice is kept by Icepick and written on save.
        mSelectedImageUri = imageUri;
        Drawable placeholder = AppCompatResources.getDrawable(getContext(), AttributesUtils.resolveAttribute(getContext(), R.attr.avatarProfileIcon));
        // Loads asynchronously and center-cropped, showing the theme's avatar icon until the image
        // is ready.
        Glide.with(binding.visitImage.getContext())
                .load(imageUri)
                .apply(RequestOptions.centerCropTransform().placeholder(placeholder))
                .into(binding.visitImage);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {

        switch (requestCode) {
            case 4: {
                // Exactly one result is expected, since only fine location was requested.
                if (grantResults.length == 1 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openLocationPicker();
                } else {
                    // An empty permissions array, as when the request is interrupted, gets a
                    // generic error; otherwise the denial message names the first permission.
                    if (permissions.length == 0) {
                        AlertUtils.showToast(getActivity(), R.string.error_code_error);
                    } else {
                        AlertUtils.showToast(getActivity(), PermissionUtils.getPermissionDeniedMessage(getContext(), permissions[0]));
                    }
                }
                break;
            }
            case 5: {
                // Every requested permission must come back, and hasPermissions re-checks the
                // current grant state instead of reading grantResults.
                if (grantResults.length == Values.permissions.length &&
                        PermissionUtils.hasPermissions(getActivity(), permissions)) {
                    showTilePicker();
                } else {
                    if (permissions.length == 0) {
                        AlertUtils.showToast(getActivity(), R.string.error_code_error);
                    } else {
                        AlertUtils.showToast(getActivity(), PermissionUtils.getPermissionDeniedMessage(getContext(), permissions[0]));
                    }
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored silently; only a missing data intent on success
        // shows an error. The camera's result is read from cameraImageUri, so its data may be null.
        if (resultCode != Activity.RESULT_OK) return;
        if (intent == null && requestCode != 2) {
            AlertUtils.showToast(getActivity(), R.string.error_code_error);
            return;
        }
        switch (requestCode) {
            // intent is non-null here, because the check above lets a null through only for code
            // 2.
            case 3:
                setSelectedImage(intent.getData());
                break;
            case 2:
                setSelectedImage(cameraImageUri);
                // Cleared after use so a later recreation does not restore a URI that was already
                // consumed.
                cameraImageUri = null;
                break;
            case 9:
                Place place = PlacePicker.getPlace(getContext(), intent);
                // The picker overwrites both the coordinates and the address text; save may later
                // replace the coordinates by geocoding that text.
                mLocation = place.getLatLng();
                binding.visitAddress.setText(place.getAddress());
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The name watcher is attached only while resumed; pairing it with onResume keeps it from
        // being added twice.
        binding.visitName.removeTextChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.visitName.addTextChangedListener(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_new_visit, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // On screens where isLargeScreen() is false, every item, including Up and save, goes to
        // the superclass instead.
        if (!isLargeScreen()) {
            return super.onOptionsItemSelected(item);
        }

        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;

            case R.id.action_save:
                Editable name = binding.visitName.getText();
                // Validation stops at the first failing field, shows its error and leaves the
                // screen open. Name is required, while email and phone are checked only when
                // filled.
                if (TextUtils.isEmpty(name)) {
                    binding.visitNameLayout.setErrorEnabled(true);
                    binding.visitNameLayout.setError(getString(R.string.visit_name_error));
                    return super.onOptionsItemSelected(item);
                }

                Editable email = binding.visitEmail.getText();
                if (!TextUtils.isEmpty(email) && !Utils.isValidEmail(email)) {
                    binding.visitEmailLayout.setErrorEnabled(true);
                    binding.visitEmailLayout.setError(getString(R.string.visit_email_error));
                    return super.onOptionsItemSelected(item);
                }

                Editable phone = binding.visitPhone.getText();
                if (!TextUtils.isEmpty(phone) && !Utils.isValidPhone(phone)) {
                    binding.visitPhoneLayout.setErrorEnabled(true);
                    binding.visitPhoneLayout.setError(getString(R.string.visit_phone_error));
                    return super.onOptionsItemSelected(item);
                }

                Editable address = binding.visitAddress.getText();
                // A typed address is geocoded at save time, and if geocoding returns null,
                // mLocation keeps its earlier value from the picker or the stored visit. A blank
                // address clears the location.
                if (!TextUtils.isEmpty(address)) {
                    // Get Location coordinates from address
                    Address locationAddress = Utils.geocodeAddress(getContext(), address.toString());
                    if (locationAddress != null) {
                        mLocation = new LatLng(locationAddress.getLatitude(), locationAddress.getLongitude());
                    }
                } else {
                    mLocation = null;
                }

                // Missing values are sent as sentinels: no location gives -1.0 for both
                // coordinates and an empty age gives -1. The profile comes from the spinner's
                // current position.
                RealmHelper.INSTANCE.saveVisit(
                        visitId,
                        mSelectedImageUri != null ? mSelectedImageUri.toString() : null,
                        String.valueOf(name),
                        String.valueOf(phone),
                        String.valueOf(email),
                        String.valueOf(address),
                        mLocation != null ? mLocation.latitude : -1.0,
                        mLocation != null ? mLocation.longitude : -1.0,
                        String.valueOf(binding.visitNotes.getText()),
                        TextUtils.isEmpty(binding.visitAge.getText()) ? -1 : Integer.valueOf(binding.visitAge.getText().toString()),
                        binding.visitProfileSpinner.getSelectedItemPosition());

                // The toast choice follows whether a stored visit was loaded, not visitId.
                AlertUtils.showToast(getActivity(), visit != null ? R.string.visit_toast_edited : R.string.visit_toast_created);
                getActivity().finish();

                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Icepick writes the @State fields through NewVisitFragment$$Icepick.
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //empty
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //empty
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Typing in the name clears the required-name error that save sets.
        binding.visitNameLayout.setErrorEnabled(false);
        binding.visitNameLayout.setError(null);
    }
}
