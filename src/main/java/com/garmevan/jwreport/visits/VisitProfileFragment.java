/*
 * Shows one visit's profile and lets the user act on it. newInstance hands the launching intent to
 * handleIntent; onCreateView inflates the layout; every onResume then runs bindVisit. bindVisit
 * sets up the toolbar, reloads the visit by the id in the fragment arguments and fills the
 * picture, details and the phone, e-mail, address and notes cards, hiding each card whose data is
 * missing. Menu actions edit, delete, toggle favorite or add a calendar event, and card taps start
 * phone, SMS, e-mail or map intents. The visit field is only assigned inside bindVisit, so the
 * menu and every handler depend on that method having run.
 */
package com.garmevan.jwreport.visits;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.BaseFragment;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.VisitsDB;
import com.garmevan.jwreport.databinding.FragmentVisitProfileBinding;
import com.garmevan.jwreport.utils.AttributesUtils;
import com.garmevan.jwreport.utils.IntentCreator;
import com.garmevan.jwreport.utils.ResourceUtils;
import com.garmevan.jwreport.utils.location.LocationUtils;
import com.garmevan.jwreport.utils.size.SizeDeterminer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;


public class VisitProfileFragment extends BaseFragment {

    /**
     * Inflated in onCreateView; bindVisit and the handlers reach every view through it.
     */
    private FragmentVisitProfileBinding binding;
    /**
     * Reloaded from Realm on each resume; the menu, the map preview and every click handler read
     * this field.
     */
    private VisitsDB visit;

    /**
     * Used to create the fragment from the intent that opened the profile screen.
     */
    public static VisitProfileFragment newInstance(Intent intent) {
        VisitProfileFragment fragment = new VisitProfileFragment();
        fragment.handleIntent(intent);
        return fragment;
    }

    @SuppressLint("InlinedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_visit_profile, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_visit_profile, menu);
        // The icon follows the stored flag: filled heart when the visit is a favorite, outlined
        // heart otherwise.
        menu.findItem(R.id.action_favorite).setIcon(AppCompatResources.getDrawable(getContext(),
                visit.isFavorite() ? R.drawable.ic_favorite_white : R.drawable.ic_favorite_border_white));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When isLargeScreen() is false, every item goes straight to the superclass, so the cases
        // below only run when it is true.
        if (!isLargeScreen()) return super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                return true;
            case R.id.action_edit:
                IntentCreator.Base.openVisitEditor(getActivity(), visit.getId());
                return true;
            case R.id.action_delete:
                showDeleteConfirmation();
                return true;
            case R.id.action_favorite:
                // Realm only allows changes to a managed object inside a write transaction, so the
                // flip happens between begin and commit, and the icon is then chosen from the
                // committed value.
                RealmHelper.INSTANCE.getRealm().beginTransaction();
                visit.setFavorite(!visit.isFavorite());
                RealmHelper.INSTANCE.getRealm().commitTransaction();
                item.setIcon(AppCompatResources.getDrawable(getContext(),
                        visit.isFavorite() ? R.drawable.ic_favorite_white : R.drawable.ic_favorite_border_white));
                return true;
            case R.id.action_event:
                IntentCreator.Actions.addVisitToCalendar(getActivity(), visit);
                return true;
            default:
                // Returning false leaves unknown items to other handlers.
                return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on every resume makes edits saved in the editor opened by action_edit appear
        // when the user comes back.
        bindVisit();
    }

    private void bindVisit() {
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        ActionBar actionBar = appCompatActivity.getSupportActionBar();
        // If the activity has no support action bar yet, the toolbar from this layout is installed
        // and then read back.
        if (actionBar == null) {
            appCompatActivity.setSupportActionBar(binding.toolbar.toolbar);
            actionBar = appCompatActivity.getSupportActionBar();
        }
        setHasOptionsMenu(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(" ");
        actionBar.setHomeAsUpIndicator(R.drawable.ic_close_white);

        // A missing extra yields -1, which is passed to getById unchanged.
        int id = getArguments().getInt("com.example.tools.ministrypad.intent.extra.EXTRA_VISIT_ID", -1);
        visit = RealmHelper.INSTANCE.getById(VisitsDB.class, id);

        // Without a picture, the avatarProfileIcon theme attribute is resolved to a drawable
        // resource. With one, Glide center-crops the image and shows the same avatar while loading
        // and on failure.
        if (!RealmHelper.hasVisitPicture(visit)) {
            binding.visitPicture.setImageResource(AttributesUtils.resolveAttribute(getContext(), R.attr.avatarProfileIcon));
        } else {
            Drawable errorDrawable = AppCompatResources.getDrawable(getContext(),
                    AttributesUtils.resolveAttribute(getContext(), R.attr.avatarProfileIcon));
            Glide.with(binding.visitPicture.getContext())
                    .load(visit.getPicture())
                    .apply(RequestOptions.centerCropTransform().placeholder(errorDrawable).error(errorDrawable))
                    .into(binding.visitPicture);
        }
        binding.visitName.setText(visit.getName());
        // The age line is hidden rather than left empty when the visit has no age.
        if (RealmHelper.hasVisitAge(visit)) {
            binding.visitAge.setVisibility(View.VISIBLE);
            binding.visitAge.setText(ResourceUtils.getString(R.string.visit_age, visit.getAge()));
        } else {
            binding.visitAge.setVisibility(View.GONE);
        }
        String[] profileOptions = ResourceUtils.getStringArray(R.array.visit_profile_options);
        // The stored profile value indexes visit_profile_options directly, so it must lie between
        // 0 and the array length minus one.
        binding.visitProfile.setText(profileOptions[visit.getProfile()]);
        binding.visitDate.setText(RealmHelper.formatVisitDate(visit));

        // On the phone card, tapping the row places a call and tapping the message icon starts an
        // SMS, both to the same number.
        if (RealmHelper.hasVisitPhone(visit)) {
            binding.cardViewNumber.setVisibility(View.VISIBLE);
            binding.visitNumber.setText(visit.getPhone());
            binding.phoneContainer.setOnClickListener(this::callPhone);
            binding.messageIcon.setOnClickListener(this::sendSms);
        } else {
            binding.cardViewNumber.setVisibility(View.GONE);
        }
        if (RealmHelper.hasVisitEmail(visit)) {
            binding.cardViewEmail.setVisibility(View.VISIBLE);
            binding.visitEmail.setText(visit.getEmail());
            binding.cardViewEmail.setOnClickListener(this::sendEmail);
        } else {
            // The listener is cleared before the card is hidden, so a card bound earlier keeps no
            // stale handler.
            binding.cardViewEmail.setOnClickListener(null);
            binding.cardViewEmail.setVisibility(View.GONE);
        }

        // The address card appears if either coordinates or an address exists. The map preview and
        // the tap-to-navigate handler need coordinates, and the address text needs an address.
        if (RealmHelper.hasVisitCoordinatesOrAddress(visit)) {
            binding.cardViewAddress.setVisibility(View.VISIBLE);

            if (RealmHelper.hasCoordinates(visit)) {
                binding.locationMap.setVisibility(View.VISIBLE);
                // The map preview is requested once the view has been measured
                SizeDeterminer.create().determineSize(binding.locationMap, this::loadMapPreview);
                binding.cardViewAddress.setOnClickListener(this::openMap);
            } else {
                binding.cardViewAddress.setOnClickListener(null);
                binding.locationMap.setVisibility(View.GONE);
            }
            if (RealmHelper.hasVisitAddress(visit)) {
                binding.visitAddress.setVisibility(View.VISIBLE);
                binding.visitAddress.setText(visit.getAddress());
            } else {
                binding.visitAddress.setVisibility(View.GONE);
            }
        } else {
            binding.cardViewAddress.setVisibility(View.GONE);
        }

        if (RealmHelper.hasVisitNotes(visit)) {
            binding.visitNotes.setText(visit.getNotes());
            binding.cardViewNotes.setVisibility(View.VISIBLE);
        } else {
            binding.cardViewNotes.setVisibility(View.GONE);
        }

        // The cast picks the NestedScrollView listener type for the method reference.
        binding.scrollContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                this::updateToolbarElevation);
    }

    /**
     * Raises the toolbar while the content is scrolled away from the top, for example a scrollY of
     * 120 applies toolbar_elevation, and lays it flat again at scrollY 0.
     */
    private void updateToolbarElevation(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Toolbar view;
        float elevation;
        if (scrollY > 0) {
            elevation = ResourceUtils.getDimension(R.dimen.toolbar_elevation);
            view = binding.toolbar.toolbar;
        } else {
            elevation = 0;
            view = binding.toolbar.toolbar;
        }
        ViewCompat.setElevation(view, elevation);
    }

    /**
     * Receives the measured size of locationMap, so the static map image is requested at exactly
     * the size it is shown.
     */
    private void loadMapPreview(int width, int height) {
        Glide.with(binding.locationMap.getContext())
                .load(LocationUtils.buildStaticMapUrl(visit.getLatitude(), visit.getLongitude(), width, height))
                .into(binding.locationMap);
    }

    private void openMap(View view) {
        IntentCreator.Actions.navigateTo(getActivity(), visit.getLatitude(), visit.getLongitude());
    }

    private void sendEmail(View view) {
        IntentCreator.Actions.emailTo(getActivity(), visit.getEmail());
    }

    private void showDeleteConfirmation() {
        // Deletion only happens after the user confirms here; cancel just closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_delete_visit_title)
                .setMessage(R.string.dialog_delete_visit_message)
                .setPositiveButton(R.string.dialog_delete, this::deleteVisit)
                .setNegativeButton(R.string.dialog_cancel, VisitProfileFragment::dismissDialog)
                .show();
    }

    /**
     * The dialog is dismissed, the visit is removed from Realm, and the activity is finished,
     * since the deleted visit has nothing left to show.
     */
    private void deleteVisit(DialogInterface d, int i) {
        d.dismiss();
        RealmHelper.INSTANCE.deleteObject(visit);
        getActivity().finish();
    }

    private void sendSms(View view) {
        IntentCreator.Actions.startSMS(getActivity(), visit.getPhone());
    }

    private void callPhone(View view) {
        IntentCreator.Actions.startPhone(getActivity(), visit.getPhone());
    }

    /**
     * Static because closing the dialog needs no fragment state.
     */
    private static void dismissDialog(DialogInterface d, int i) {
        d.dismiss();
    }
}
