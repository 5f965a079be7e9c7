package com.garmevan.jwreport.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Screens;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.VisitsDB;
import com.garmevan.jwreport.utils.tiles.TilePickerSheet;
import com.google.android.gms.location.places.ui.PlacePicker;

import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Return visits, run from the main screen's Visits tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VisitsTest.ShadowGeocoding.class)
public class VisitsTest {

    /**
     * The device's geocoding service, which knows one address. (Robolectric's ShadowGeocoder
     * answers only the asynchronous lookups; the app makes the blocking one.)
     */
    @Implements(Geocoder.class)
    public static class ShadowGeocoding {
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            List<Address> found = new ArrayList<>();
            if (name.equals("Rua do Ouro 1, Lisboa")) {
                found.add(new Address(Locale.getDefault()));
                found.get(0).setLatitude(38.72);
                found.get(0).setLongitude(-9.14);
            }
            return found;
        }
    }

    @Test
    public void listShowsVisitsByNameWithInitialHeadersAndOneDetailEach() throws Exception {
        TabsActivity main = visitsTab();
        RecyclerView list = main.findViewById(R.id.visits_list);
        assertTrue(main.findViewById(R.id.empty_view).isShown());
        seed("Bruno", "912345678", "b@mail.example", "", -1, -1);
        seed("ana", "", "ana@mail.example", "Rua A", 38.7, 30);
        seed("Artur", "", "", "Rua B", -1, -1);
        seed("Carla", "", "", "", -1, 45);
        seed("Dora", "", "", "", -1, -1);
        Screens.idle();
        assertFalse(main.findViewById(R.id.empty_view).isShown());
        assertEquals(5, list.getAdapter().getItemCount());
        String[][] rows = {{"ana", "A", "ana@mail.example"}, {"Artur", null, "Rua B"},
                {"Bruno", "B", "912345678"}, {"Carla", "C", "45 years old"}, {"Dora", "D", null}};
        for (int i = 0; i < rows.length; i++) {
            View row = row(list, i);
            assertEquals(rows[i][0], text(row, R.id.visit_name));
            assertEquals(rows[i][1], shownText(row, R.id.visit_index));
            assertEquals(rows[i][2], shownText(row, R.id.visit_data));
        }
        // No favourite yet: the favourites header and grid stay hidden.
        assertFalse(main.findViewById(R.id.visits_favourite_list).isShown());
        assertFalse(main.findViewById(R.id.visit_index).isShown());
    }

    @Test
    public void addFromTheFabStoresTheVisitWithItsGeocodedAddress() throws Exception {
        TabsActivity main = visitsTab();
        Screens.click(main, R.id.fab);
        Activity add = Screens.next(main);
        assertEquals("New visit", ((Toolbar) add.findViewById(R.id.toolbar)).getTitle().toString());
        type(add, R.id.visit_name, "Bruno");
        type(add, R.id.visit_phone, "912 345 678");
        type(add, R.id.visit_email, "bruno@mail.example");
        type(add, R.id.visit_age, "42");
        type(add, R.id.visit_address, "Rua do Ouro 1, Lisboa");
        type(add, R.id.visit_notes, "Come back on Monday");
        ((Spinner) add.findViewById(R.id.visit_profile_spinner)).setSelection(1);
        menu(add, R.id.action_save);

        assertEquals("Visit created", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        VisitsDB saved = visit("Bruno");
        assertEquals("912 345 678", saved.getPhone());
        assertEquals("bruno@mail.example", saved.getEmail());
        assertEquals(42, saved.getAge());
        assertEquals(1, saved.getProfile());
        assertEquals("Rua do Ouro 1, Lisboa", saved.getAddress());
        assertEquals(38.72, saved.getLatitude(), 0);
        assertEquals(-9.14, saved.getLongitude(), 0);
        assertEquals("Come back on Monday", saved.getNotes());
        assertEquals("Study", text(row(main.findViewById(R.id.visits_list), 0), R.id.visit_profile));
    }

    @Test
    public void saveRefusesAnEmptyNameABadEmailOrPhoneAndAnAgeOutOfRange() throws Exception {
        TabsActivity main = visitsTab();
        Screens.click(main, R.id.fab);
        Activity add = Screens.next(main);
        menu(add, R.id.action_save);
        assertEquals("Enter a name", error(add, R.id.visit_name_layout));
        type(add, R.id.visit_name, "Ana");
        assertNull(error(add, R.id.visit_name_layout));
        type(add, R.id.visit_email, "ana@");
        menu(add, R.id.action_save);
        assertEquals("Enter a valid e-mail address", error(add, R.id.visit_email_layout));
        type(add, R.id.visit_email, "");
        type(add, R.id.visit_phone, "call me");
        menu(add, R.id.action_save);
        assertEquals("Enter a valid phone number", error(add, R.id.visit_phone_layout));
        assertFalse(add.isFinishing());
        assertEquals(0, all().size());
        type(add, R.id.visit_phone, "");
        type(add, R.id.visit_age, "131");
        assertEquals("", text(add.findViewById(android.R.id.content), R.id.visit_age));
        type(add, R.id.visit_age, "0");
        menu(add, R.id.action_save);
        // No address, no age.
        VisitsDB saved = visit("Ana");
        assertEquals(-1, saved.getAge());
        assertEquals(-1, saved.getLatitude(), 0);
        assertEquals("", saved.getAddress());
    }

    @Test
    public void editFromTheProfileOpensTheStoredVisitKeepsItAFavouriteAndTheProfileShowsTheChange() throws Exception {
        TabsActivity main = visitsTab();
        seed("Ana", "", "", "", -1, -1);
        seed("Bruno", "912345678", "", "Rua B", 38.7, 50);
        setFavourite(visit("Bruno"), true);
        Screens.idle();
        row(main.findViewById(R.id.visits_list), 1).performClick();
        ActivityController<VisitProfileActivity> profile = Robolectric.buildActivity(VisitProfileActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        assertFalse(profile.get().findViewById(R.id.card_view_email).isShown());
        menu(profile.get(), R.id.action_edit);
        Activity edit = Screens.next(profile.get());
        profile.pause();
        assertEquals("Edit visit", ((Toolbar) edit.findViewById(R.id.toolbar)).getTitle().toString());
        View form = edit.findViewById(android.R.id.content);
        assertEquals("Bruno", text(form, R.id.visit_name));
        assertEquals("50", text(form, R.id.visit_age));
        assertEquals("Rua B", text(form, R.id.visit_address));
        type(edit, R.id.visit_phone, "913000000");
        type(edit, R.id.visit_email, "bruno@mail.example");
        menu(edit, R.id.action_save);

        assertEquals("Visit saved", ShadowToast.getTextOfLatestToast());
        assertEquals(2, all().size());
        VisitsDB saved = visit("Bruno");
        assertEquals("913000000", saved.getPhone());
        assertEquals(38.7, saved.getLatitude(), 0);
        assertTrue(saved.isFavorite());
        assertEquals(1, RealmHelper.INSTANCE.getFavoriteVisits(Sort.ASCENDING).size());
        // Back on the profile: it shows the new phone and the e-mail card.
        profile.resume();
        Screens.idle();
        View content = profile.get().findViewById(android.R.id.content);
        assertEquals("913000000", shownText(content, R.id.visit_number));
        assertTrue(content.findViewById(R.id.card_view_email).isShown());
        assertEquals("bruno@mail.example", text(content, R.id.visit_email));
    }

    @Test
    public void placePickerAfterTheLocationPermissionFillsTheAddressAndCoordinates() throws Exception {
        TabsActivity main = visitsTab();
        Screens.click(main, R.id.fab);
        Activity add = Screens.next(main);
        Screens.click(add, R.id.visit_location_button);
        // Asked for the location permission; granting it opens the picker.
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Screens.idle();
        Intent picker = shadowOf(add).getNextStartedActivity();
        assertEquals(PlacePicker.ACTION_PICK_PLACE, picker.getAction());
        Intent place = new Intent().putExtra(PlacePicker.EXTRA_LATITUDE, 41.15)
                .putExtra(PlacePicker.EXTRA_LONGITUDE, -8.61).putExtra(PlacePicker.EXTRA_ADDRESS, "Rua das Flores, Porto");
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, place);
        Screens.idle();
        assertEquals("Rua das Flores, Porto", text(add.findViewById(android.R.id.content), R.id.visit_address));
        type(add, R.id.visit_name, "Carla");
        menu(add, R.id.action_save);
        VisitsDB saved = visit("Carla");
        assertEquals("Rua das Flores, Porto", saved.getAddress());
        assertEquals(41.15, saved.getLatitude(), 0);
        assertEquals(-8.61, saved.getLongitude(), 0);
    }

    @Test
    public void cameraPhotoShowsAndIsSaved() throws Exception {
        TabsActivity main = visitsTab();
        Screens.click(main, R.id.fab);
        Activity add = Screens.next(main);
        handles(MediaStore.ACTION_IMAGE_CAPTURE, null, null);
        pickTile(add, "Camera");
        Intent camera = shadowOf(add).getNextStartedActivity();
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content://com.andrefrsousa.tools.ministrypad.provider/pictures/", output.toString().replaceAll("JPEG_.*", ""));
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "Pictures/" + output.getLastPathSegment()))) {
            image(out);
        }
        // The camera writes the photo to the given URI and sends no data back.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        assertNotEquals(add.getString(R.string.error_code_error), ShadowToast.getTextOfLatestToast());
        ImageView image = add.findViewById(R.id.visit_image);
        Drawable avatar = ContextCompat.getDrawable(add, R.drawable.ic_avatar_profile);
        Screens.waitFor(() -> image.getDrawable() != null && image.getDrawable().getConstantState() != avatar.getConstantState());
        type(add, R.id.visit_name, "Dora");
        menu(add, R.id.action_save);
        assertEquals(output.toString(), visit("Dora").getPicture());
    }

    @Test
    public void pickerSheetOffersGalleryRecentImagesAndRemoveForAStoredPicture() throws Exception {
        // The device's gallery holds two pictures; the file of the second one is gone.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri shot = media(resolver, "shot.png");
        media(resolver, "gone.png");
        try (OutputStream out = resolver.openOutputStream(shot)) {
            image(out);
        }
        TabsActivity main = visitsTab();
        Screens.click(main, R.id.fab);
        Activity add = Screens.next(main);
        // A new visit: camera, gallery, then the recent picture whose file exists; no remove tile.
        RecyclerView grid = pickTile(add, null);
        assertEquals(3, grid.getAdapter().getItemCount());
        row(grid, 2).performClick();
        Screens.idle();
        type(add, R.id.visit_name, "Eva");
        menu(add, R.id.action_save);
        assertEquals("file://" + path(resolver, shot), visit("Eva").getPicture());

        // Editing Eva: a picture from the gallery replaces hers; with a stored picture, Remove is offered.
        Activity edit = editFromList(main, 0);
        handles(Intent.ACTION_PICK, "content", null);
        pickTile(edit, "Gallery");
        Intent gallery = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getData());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        menu(edit, R.id.action_save);
        assertEquals(picked.toString(), visit("Eva").getPicture());
        edit = editFromList(main, 0);
        pickTile(edit, "Remove");
        menu(edit, R.id.action_save);
        assertEquals("", visit("Eva").getPicture());
    }

    @Test
    public void profileShowsTheVisitAndStartsContactActionsOrTellsNoAppCan() throws Exception {
        TabsActivity main = visitsTab();
        seed("Bruno", "912345678", "bruno@mail.example", "Rua B", 38.7, 50);
        Screens.idle();
        row(main.findViewById(R.id.visits_list), 0).performClick();
        Activity profile = Screens.next(main);
        View content = profile.findViewById(android.R.id.content);
        assertEquals("Bruno", text(content, R.id.visit_name));
        assertEquals("50 years old", shownText(content, R.id.visit_age));
        assertEquals("Study", text(content, R.id.visit_profile));
        assertEquals(RealmHelper.formatVisitDate(visit("Bruno")), text(content, R.id.visit_date));
        assertEquals("912345678", shownText(content, R.id.visit_number));
        assertEquals("bruno@mail.example", shownText(content, R.id.visit_email));
        assertEquals("Rua B", shownText(content, R.id.visit_address));
        assertTrue(profile.findViewById(R.id.location_map).isShown());
        assertEquals("Ring twice", shownText(content, R.id.visit_notes));

        shadowOf(profile).clearNextStartedActivities();
        // No app takes the call: the error dialog.
        Screens.click(profile, R.id.phone_container);
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertEquals("No app on this device can do this.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        handles(Intent.ACTION_DIAL, "tel", null);
        handles(Intent.ACTION_SENDTO, "smsto", null);
        handles(Intent.ACTION_SEND, null, "message/rfc822");
        handles(Intent.ACTION_VIEW, "google.navigation", null);
        handles(Intent.ACTION_EDIT, null, "vnd.android.cursor.item/event");
        Screens.click(profile, R.id.phone_container);
        assertEquals("tel:912345678", started(profile, Intent.ACTION_DIAL).getDataString());
        Screens.click(profile, R.id.message_icon);
        assertEquals("smsto:912345678", started(profile, Intent.ACTION_SENDTO).getDataString());
        Screens.click(profile, R.id.card_view_email);
        assertEquals("bruno@mail.example", started(profile, Intent.ACTION_SEND).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Screens.click(profile, R.id.card_view_address);
        assertEquals("google.navigation:q=38.7,-9.1", started(profile, Intent.ACTION_VIEW).getDataString());
        menu(profile, R.id.action_event);
        Intent event = started(profile, Intent.ACTION_EDIT);
        assertEquals("Visit Bruno", event.getStringExtra("title"));
    }

    @Test
    public void favouriteTogglesTheIconTheFavouritesGridAndTodaysPossibleVisits() throws Exception {
        TabsActivity main = visitsTab();
        seed("Ana", "", "", "", -1, -1);
        seed("Bruno", "", "", "", -1, -1);
        Screens.idle();
        row(main.findViewById(R.id.visits_list), 1).performClick();
        Activity profile = Screens.next(main);
        Toolbar toolbar = profile.findViewById(R.id.toolbar);
        Drawable.ConstantState full = ContextCompat.getDrawable(profile, R.drawable.ic_favorite_white).getConstantState();
        assertNotEquals(full, toolbar.getMenu().findItem(R.id.action_favorite).getIcon().getConstantState());
        menu(profile, R.id.action_favorite);
        assertTrue(visit("Bruno").isFavorite());
        assertEquals(full, toolbar.getMenu().findItem(R.id.action_favorite).getIcon().getConstantState());

        RecyclerView favourites = main.findViewById(R.id.visits_favourite_list);
        assertTrue(favourites.isShown());
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals("Bruno", text(row(favourites, 0), R.id.visit_name));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_today);
        Screens.idle();
        RecyclerView possible = main.findViewById(R.id.possible_visits_list);
        assertTrue(possible.isShown());
        assertEquals("Bruno", text(row(possible, 0), R.id.visit_name));

        menu(profile, R.id.action_favorite);
        assertFalse(visit("Bruno").isFavorite());
        assertNotEquals(full, toolbar.getMenu().findItem(R.id.action_favorite).getIcon().getConstantState());
        assertFalse(possible.isShown());
        assertTrue(main.findViewById(R.id.empty_possible_visits).isShown());
    }

    @Test
    public void deleteFromTheProfileOrTheListAfterConfirming() throws Exception {
        TabsActivity main = visitsTab();
        seed("Ana", "", "", "", -1, -1);
        seed("Bruno", "", "", "", -1, -1);
        Screens.idle();
        RecyclerView list = main.findViewById(R.id.visits_list);
        row(list, 1).performClick();
        Activity profile = Screens.next(main);
        menu(profile, R.id.action_delete);
        button(DialogInterface.BUTTON_POSITIVE);
        assertTrue(profile.isFinishing());
        assertEquals(1, all().size());
        assertEquals(1, list.getAdapter().getItemCount());

        row(list, 0).performLongClick();
        Screens.idle();
        option("Delete");
        button(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, all().size());
        row(list, 0).performLongClick();
        Screens.idle();
        option("Delete");
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, all().size());
        assertTrue(main.findViewById(R.id.empty_view).isShown());
    }

    private static TabsActivity visitsTab() throws Exception {
        TabsActivity main = Screens.openMainScreen();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.tab_visits);
        Screens.idle();
        return main;
    }

    /** A visit as the editor saves it, a study; with notes when it has coordinates. */
    private static void seed(String name, String phone, String email, String address, double latitude, int age) {
        RealmHelper.INSTANCE.saveVisit(-1, "", name, phone, email, address, latitude, latitude == -1 ? -1 : -9.1,
                latitude == -1 ? "" : "Ring twice", age, 1);
    }

    private static Activity editFromList(TabsActivity main, int position) throws Exception {
        row(main.findViewById(R.id.visits_list), position).performLongClick();
        Screens.idle();
        option("Edit");
        return Screens.next(main);
    }

    private static void setFavourite(VisitsDB visit, boolean favourite) {
        RealmHelper.INSTANCE.getRealm().b();
        visit.setFavorite(favourite);
        RealmHelper.INSTANCE.getRealm().c();
    }

    private static RealmResults<VisitsDB> all() {
        return RealmHelper.INSTANCE.getAllSorted(VisitsDB.class, "name", Sort.ASCENDING);
    }

    private static VisitsDB visit(String name) {
        for (VisitsDB visit : all()) {
            if (visit.getName().equals(name)) return visit;
        }
        throw new AssertionError("no visit " + name);
    }

    private static void menu(Activity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        Screens.idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String shownText(View view, int id) {
        TextView text = view.findViewById(id);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : null;
    }

    /** Picks the list option with this label in the latest dialog. */
    private static void option(String label) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            if (label.equals(dialog.getListView().getItemAtPosition(i))) {
                dialog.getListView().performItemClick(null, i, i);
                Screens.idle();
                return;
            }
        }
        throw new AssertionError("no option " + label);
    }

    private static void button(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        Screens.idle();
    }

    /** Opens the image picker sheet of the visit form and taps the tile with this name (none: only opens it). */
    private static RecyclerView pickTile(Activity form, String name) {
        Screens.click(form, R.id.visit_image_container);
        NewVisitFragment fragment = (NewVisitFragment) ((NewVisitActivity) form).getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        TilePickerSheet sheet = (TilePickerSheet) fragment.getChildFragmentManager()
                .findFragmentByTag(TilePickerSheet.class.getName());
        RecyclerView grid = sheet.getView().findViewById(R.id.grid_recycler);
        for (int i = 0; name != null && i < grid.getAdapter().getItemCount(); i++) {
            View tile = row(grid, i);
            if (name.equals(shownText(tile, R.id.tile_name))) {
                tile.performClick();
                Screens.idle();
                return grid;
            }
        }
        if (name != null) throw new AssertionError("no tile " + name);
        return grid;
    }

    /** Installs another app that takes these intents. */
    private static void handles(String action, String scheme, String type) throws Exception {
        IntentFilter filter = type == null ? new IntentFilter(action) : new IntentFilter(action, type);
        if (scheme != null) filter.addDataScheme(scheme);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName app = new ComponentName("com.example.other", "com.example.other.Handler");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addActivityIfNotPresent(app);
        shadowOf(pm).addIntentFilterForActivity(app, filter);
    }

    private static Intent started(Activity activity, String action) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        return intent;
    }

    /** A new picture in the device's media store, without its file yet. */
    private static Uri media(ContentResolver resolver, String name) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static String path(ContentResolver resolver, Uri media) {
        try (Cursor cursor = resolver.query(media, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    private static void image(OutputStream out) {
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
}
