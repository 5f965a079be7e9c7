/*
 * Robolectric tests of the Visits tab, with ShadowGeocoding standing in for address lookups. They
 * cover the sorted list, the add and edit form with its checks, the place picker, camera and
 * gallery pictures, the profile's contact actions, favourites and deletion. Visits are seeded
 * straight into RealmHelper and read back by name through all() and visit(). The UI is driven
 * through Screens, whose idle() is called after each action so posted work finishes before
 * assertions. Activities the tests must pause, resume or recreate are built with Robolectric
 * controllers from the intent the main screen started. The others are taken with Screens.next.
 */
package com.garmevan.jwreport.visits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Screens;
import com.garmevan.jwreport.ShadowGeocoding;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.Values;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.VisitsDB;
import com.garmevan.jwreport.utils.PermissionUtils;
import com.garmevan.jwreport.utils.tiles.TilePickerSheet;
import com.google.android.gms.location.places.ui.PlacePicker;

import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Return visits, run from the main screen's Visits tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGeocoding.class)
public class VisitsTest {

    /**
     * Seeds five visits and checks order, initial headers and the single detail line of each row.
     */
    @Test
    public void listShowsVisitsByNameWithInitialHeadersAndOneDetailEach() throws Exception {
        TabsActivity main = Screens.openTab(R.id.tab_visits);
        RecyclerView list = main.findViewById(R.id.visits_list);
        assertTrue(main.findViewById(R.id.empty_view).isShown());
        // The rows expected below show the detail order among the filled fields: phone (Bruno),
        // then e-mail (ana), then address (Artur), then age (Carla). Dora, with age −1, gets none.
        seed("Bruno", "912345678", "b@mail.example", "", -1, -1);
        seed("ana", "", "ana@mail.example", "Rua A", 38.7, 30);
        seed("Artur", "", "", "Rua B", -1, -1);
        seed("Carla", "", "", "", -1, 45);
        seed("Dora", "", "", "", -1, -1);
        Screens.idle();
        assertFalse(main.findViewById(R.id.empty_view).isShown());
        assertEquals(5, list.getAdapter().getItemCount());
        // Each entry holds the name, the initial header (null where the letter repeats the
        // previous row's) and the detail line (null when hidden).
        String[][] rows = {{"ana", "A", "ana@mail.example"}, {"Artur", null, "Rua B"},
                {"Bruno", "B", "912345678"}, {"Carla", "C", "45 years old"}, {"Dora", "D", null}};
        for (int i = 0; i < rows.length; i++) {
            View row = Screens.item(list, i);
            assertEquals(rows[i][0], Screens.text(row, R.id.visit_name));
            assertEquals(rows[i][1], shownText(row, R.id.visit_index));
            assertEquals(rows[i][2], shownText(row, R.id.visit_data));
        }
        // No favourite yet: the favourites header and grid stay hidden.
        assertFalse(main.findViewById(R.id.visits_favourite_list).isShown());
        assertFalse(main.findViewById(R.id.visit_index).isShown());
    }

    /**
     * The form shows an error per bad field and neither finishes nor stores a visit until all
     * fields pass.
     */
    @Test
    public void addFromTheFabRefusesAnEmptyNameABadEmailOrPhoneThenStoresTheVisitWithItsGeocodedAddress() throws Exception {
        TabsActivity main = Screens.openTab(R.id.tab_visits);
        Activity add = newVisit(main);
        assertEquals("New visit", ((Toolbar) add.findViewById(R.id.toolbar)).getTitle().toString());
        menu(add, R.id.action_save);
        assertEquals("Enter a name", error(add, R.id.visit_name_layout));
        Screens.type(add, R.id.visit_name, "Bruno");
        // Typing a name clears its error without another save.
        assertNull(error(add, R.id.visit_name_layout));
        Screens.type(add, R.id.visit_email, "bruno@");
        menu(add, R.id.action_save);
        assertEquals("Enter a valid e-mail address", error(add, R.id.visit_email_layout));
        Screens.type(add, R.id.visit_email, "bruno@mail.example");
        Screens.type(add, R.id.visit_phone, "call me");
        menu(add, R.id.action_save);
        assertEquals("Enter a valid phone number", error(add, R.id.visit_phone_layout));
        assertFalse(add.isFinishing());
        assertEquals(0, all().size());
        // An age out of 1 to 130 is not taken.
        Screens.type(add, R.id.visit_age, "131");
        assertEquals("", Screens.text(add, R.id.visit_age));

        Screens.type(add, R.id.visit_phone, "912 345 678");
        // An edit is checked as it leaves the field: a digit put in front, a selection replaced.
        Screens.type(add, R.id.visit_age, "30");
        ((EditText) add.findViewById(R.id.visit_age)).getText().insert(0, "1");
        assertEquals("130", Screens.text(add, R.id.visit_age));
        ((EditText) add.findViewById(R.id.visit_age)).getText().replace(0, 3, "42");
        // The stored latitude and longitude equal the shadow's constants, so the coordinates come
        // from geocoding this typed address.
        Screens.type(add, R.id.visit_address, ShadowGeocoding.ADDRESS);
        Screens.type(add, R.id.visit_notes, "Come back on Monday");
        ((Spinner) add.findViewById(R.id.visit_profile_spinner)).setSelection(1);
        menu(add, R.id.action_save);

        assertEquals("Visit created", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        VisitsDB saved = visit("Bruno");
        assertEquals("912 345 678", saved.getPhone());
        assertEquals("bruno@mail.example", saved.getEmail());
        assertEquals(42, saved.getAge());
        assertEquals(1, saved.getProfile());
        assertEquals(ShadowGeocoding.ADDRESS, saved.getAddress());
        assertEquals(ShadowGeocoding.LATITUDE, saved.getLatitude(), 0);
        assertEquals(ShadowGeocoding.LONGITUDE, saved.getLongitude(), 0);
        assertEquals("Come back on Monday", saved.getNotes());
        assertEquals("Study", Screens.text(Screens.item(main.findViewById(R.id.visits_list), 0), R.id.visit_profile));
    }

    /**
     * The profile is built from a controller so it can be paused while the edit screen is open and
     * resumed afterwards.
     */
    @Test
    public void editFromTheProfileOpensTheStoredVisitKeepsItAFavouriteAndTheProfileShowsTheChange() throws Exception {
        TabsActivity main = Screens.openTab(R.id.tab_visits);
        seed("Ana", "", "", "", -1, -1);
        seed("Bruno", "912345678", "", "Rua B", 38.7, 50);
        setFavourite(visit("Bruno"), true);
        Screens.idle();
        // Item 1 is Bruno, because the list is sorted by name.
        Screens.item(main.findViewById(R.id.visits_list), 1).performClick();
        ActivityController<VisitProfileActivity> profile = Robolectric.buildActivity(VisitProfileActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        assertFalse(profile.get().findViewById(R.id.card_view_email).isShown());
        menu(profile.get(), R.id.action_edit);
        Activity edit = Screens.next(profile.get());
        // Pausing mirrors the profile going to the background while the editor is in front.
        profile.pause();
        assertEquals("Edit visit", ((Toolbar) edit.findViewById(R.id.toolbar)).getTitle().toString());
        View form = edit.findViewById(android.R.id.content);
        assertEquals("Bruno", Screens.text(form, R.id.visit_name));
        assertEquals("50", Screens.text(form, R.id.visit_age));
        assertEquals("Rua B", Screens.text(form, R.id.visit_address));
        Screens.type(edit, R.id.visit_phone, "913000000");
        Screens.type(edit, R.id.visit_email, "bruno@mail.example");
        menu(edit, R.id.action_save);

        assertEquals("Visit saved", ShadowToast.getTextOfLatestToast());
        // Still two visits: saving the edit updates Bruno instead of adding a new one. His
        // coordinates and favourite flag survive though neither was on the form.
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
        assertEquals("bruno@mail.example", Screens.text(content, R.id.visit_email));
    }

    /**
     * The location button asks for the fine location permission first and only opens the picker
     * once it is granted.
     */
    @Test
    public void placePickerAfterTheLocationPermissionFillsTheAddressAndCoordinates() throws Exception {
        TabsActivity main = Screens.openTab(R.id.tab_visits);
        Activity add = newVisit(main);
        Screens.click(add, R.id.visit_location_button);
        // Asked for the location permission; granting it opens the picker.
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // The permission is granted in the shadow application and the result is then delivered by
        // calling onRequestPermissionsResult directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        add.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Screens.idle();
        Intent picker = shadowOf(add).getNextStartedActivity();
        assertEquals(PlacePicker.ACTION_PICK_PLACE, picker.getAction());
        // A fake picker reply; receiveResult hands it to the form for the request that started the
        // picker.
        Intent place = new Intent().putExtra(PlacePicker.EXTRA_LATITUDE, 41.15)
                .putExtra(PlacePicker.EXTRA_LONGITUDE, -8.61).putExtra(PlacePicker.EXTRA_ADDRESS, "Rua das Flores, Porto");
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, place);
        Screens.idle();
        assertEquals("Rua das Flores, Porto", Screens.text(add, R.id.visit_address));
        Screens.type(add, R.id.visit_name, "Carla");
        menu(add, R.id.action_save);
        VisitsDB saved = visit("Carla");
        assertEquals("Rua das Flores, Porto", saved.getAddress());
        assertEquals(41.15, saved.getLatitude(), 0);
        assertEquals(-8.61, saved.getLongitude(), 0);
    }

    /**
     * Uses a controller so the form can be recreated while the camera is out. The photo must still
     * be found through the output URI.
     */
    @Test
    public void cameraPhotoShowsAndIsSavedThoughTheFormWasRecreatedMeanwhile() throws Exception {
        TabsActivity main = Screens.openTab(R.id.tab_visits);
        Screens.click(main, R.id.fab);
        ActivityController<NewVisitActivity> form = Robolectric.buildActivity(NewVisitActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        // Registers a handler so the capture intent resolves.
        Screens.installHandler(MediaStore.ACTION_IMAGE_CAPTURE, null);
        pickTile(form.get(), "Camera");
        ShadowActivity.IntentForResult camera = shadowOf(form.get()).getNextStartedActivityForResult();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI points into the provider's pictures path; replaceAll strips the generated
        // file name, which starts with "JPEG_".
        assertEquals("content://com.andrefrsousa.tools.ministrypad.provider/pictures/", output.toString().replaceAll("JPEG_.*", ""));
        // Writes a real PNG under the external Pictures folder with the URI's last segment as its
        // name, so the file the camera would fill exists.
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "Pictures/" + output.getLastPathSegment()))) {
            image(out);
        }
        // The form is recreated while the camera is open; the camera writes the photo to the given URI and sends no data back.
        Activity add = form.recreate().get();
        // The result has no data intent; the recreated form must use the URI chosen before
        // recreation.
        shadowOf(add).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        Screens.idle();
        // No toast means no error was reported for the result.
        assertNull(ShadowToast.getTextOfLatestToast());
        ImageView image = add.findViewById(R.id.visit_image);
        Drawable avatar = ContextCompat.getDrawable(add, R.drawable.ic_avatar_profile);
        // The picture may load later, so this waits until the view holds a drawable other than the
        // avatar placeholder.
        Screens.waitFor(() -> image.getDrawable() != null && image.getDrawable().getConstantState() != avatar.getConstantState());
        Screens.type(add, R.id.visit_name, "Dora");
        menu(add, R.id.action_save);
        assertEquals(output.toString(), visit("Dora").getPicture());
    }

    /**
     * Covers the permission refusal, the picker sheet's tiles for a new and for an edited visit,
     * and how each choice is stored.
     */
    @Test
    public void pickerSheetOffersGalleryRecentImagesAndRemoveForAStoredPicture() throws Exception {
        // The device's gallery holds two pictures; the file of the second one is gone.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri shot = media(resolver, "shot.png");
        // This second entry never gets a file written.
        media(resolver, "gone.png");
        try (OutputStream out = resolver.openOutputStream(shot)) {
            image(out);
        }
        TabsActivity main = Screens.openTab(R.id.tab_visits);
        Activity add = newVisit(main);
        // The read permission refused: only the first granted explains and asks no more.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Values.permissions[1]);
        Screens.click(add, R.id.visit_image_container);
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        // The form is answered with request code 5: the first permission granted, the second
        // denied.
        add.onRequestPermissionsResult(5, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // The same request object means no further permission request was made after the refusal.
        assertSame(asked, shadowOf(add).getLastRequestedPermission());
        assertEquals(PermissionUtils.getPermissionDeniedMessage(add, Values.permissions[0]), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Values.permissions);
        // A new visit: camera, gallery, then the recent picture whose file exists; no remove tile.
        RecyclerView grid = pickTile(add, null);
        // Camera, gallery and one recent picture: "gone.png" is left out because its file does not
        // exist.
        assertEquals(3, grid.getAdapter().getItemCount());
        Screens.item(grid, 2).performClick();
        Screens.idle();
        Screens.type(add, R.id.visit_name, "Eva");
        menu(add, R.id.action_save);
        // A recent picture is stored as a file URI built from the media store's DATA path.
        assertEquals("file://" + path(resolver, shot), visit("Eva").getPicture());

        // Editing Eva: a picture from the gallery replaces hers; with a stored picture, Remove is offered.
        Activity edit = editFromList(main, 0);
        // A handler for the content scheme so the pick intent resolves.
        Screens.installHandler(Intent.ACTION_PICK, null, "content");
        pickTile(edit, "Gallery");
        Intent gallery = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getData());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        menu(edit, R.id.action_save);
        // A gallery pick is stored as the returned content URI string, unchanged.
        assertEquals(picked.toString(), visit("Eva").getPicture());
        edit = editFromList(main, 0);
        // The Remove tile is offered only now that Eva has a stored picture; saving after it
        // stores an empty string.
        pickTile(edit, "Remove");
        menu(edit, R.id.action_save);
        assertEquals("", visit("Eva").getPicture());
    }

    /**
     * Checks each shown field of a fully seeded visit. Each contact action must start the right
     * intent once an app handles it, or show the error dialog when none does.
     */
    @Test
    public void profileShowsTheVisitAndStartsContactActionsOrTellsNoAppCan() throws Exception {
        TabsActivity main = Screens.openTab(R.id.tab_visits);
        seed("Bruno", "912345678", "bruno@mail.example", "Rua B", 38.7, 50);
        Screens.idle();
        Screens.item(main.findViewById(R.id.visits_list), 0).performClick();
        Activity profile = Screens.next(main);
        View content = profile.findViewById(android.R.id.content);
        assertEquals("Bruno", Screens.text(content, R.id.visit_name));
        assertEquals("50 years old", shownText(content, R.id.visit_age));
        assertEquals("Study", Screens.text(content, R.id.visit_profile));
        assertEquals(RealmHelper.formatVisitDate(visit("Bruno")), Screens.text(content, R.id.visit_date));
        assertEquals("912345678", shownText(content, R.id.visit_number));
        assertEquals("bruno@mail.example", shownText(content, R.id.visit_email));
        assertEquals("Rua B", shownText(content, R.id.visit_address));
        // The map shows because the seeded visit has coordinates.
        assertTrue(profile.findViewById(R.id.location_map).isShown());
        assertEquals("Ring twice", shownText(content, R.id.visit_notes));

        // No app takes the call: the error dialog.
        Screens.click(profile, R.id.phone_container);
        // Nothing started, since no handler for the dial intent has been installed yet.
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertEquals("No app on this device can do this.", Screens.dialogMessage());

        Screens.installHandler(Intent.ACTION_DIAL, null, "tel");
        Screens.installHandler(Intent.ACTION_SENDTO, null, "smsto");
        Screens.installHandler(Intent.ACTION_SEND, "message/rfc822");
        Screens.installHandler(Intent.ACTION_VIEW, null, "google.navigation");
        Screens.installHandler(Intent.ACTION_EDIT, "vnd.android.cursor.item/event");
        Screens.click(profile, R.id.phone_container);
        assertEquals("tel:912345678", started(profile, Intent.ACTION_DIAL).getDataString());
        Screens.click(profile, R.id.message_icon);
        assertEquals("smsto:912345678", started(profile, Intent.ACTION_SENDTO).getDataString());
        Screens.click(profile, R.id.card_view_email);
        assertEquals("bruno@mail.example", started(profile, Intent.ACTION_SEND).getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Screens.click(profile, R.id.card_view_address);
        // The navigation query uses the stored latitude and the −9.1 longitude that seed gives
        // every visit with coordinates.
        assertEquals("google.navigation:q=38.7,-9.1", started(profile, Intent.ACTION_VIEW).getDataString());
        menu(profile, R.id.action_event);
        Intent event = started(profile, Intent.ACTION_EDIT);
        assertEquals("Visit Bruno", event.getStringExtra("title"));
    }

    /**
     * The same favourite flag drives the profile icon, the favourites grid on the Visits tab and
     * the possible visits list on the Today tab.
     */
    @Test
    public void favouriteTogglesTheIconTheFavouritesGridAndTodaysPossibleVisits() throws Exception {
        TabsActivity main = Screens.openTab(R.id.tab_visits);
        seed("Ana", "", "", "", -1, -1);
        seed("Bruno", "", "", "", -1, -1);
        Screens.idle();
        Screens.item(main.findViewById(R.id.visits_list), 1).performClick();
        Activity profile = Screens.next(main);
        Toolbar toolbar = profile.findViewById(R.id.toolbar);
        // Icons are compared through their ConstantState, since each getDrawable call returns a
        // new Drawable.
        Drawable.ConstantState full = ContextCompat.getDrawable(profile, R.drawable.ic_favorite_white).getConstantState();
        assertNotEquals(full, toolbar.getMenu().findItem(R.id.action_favorite).getIcon().getConstantState());
        menu(profile, R.id.action_favorite);
        assertTrue(visit("Bruno").isFavorite());
        assertEquals(full, toolbar.getMenu().findItem(R.id.action_favorite).getIcon().getConstantState());

        RecyclerView favourites = main.findViewById(R.id.visits_favourite_list);
        assertTrue(favourites.isShown());
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals("Bruno", Screens.text(Screens.item(favourites, 0), R.id.visit_name));
        // performLongClick returns true, so the long press is handled; the dialog it opens is
        // dismissed unused.
        assertTrue(Screens.item(favourites, 0).performLongClick());
        Screens.dialog().dismiss();
        Screens.click(main, R.id.tab_today);
        RecyclerView possible = main.findViewById(R.id.possible_visits_list);
        assertTrue(possible.isShown());
        assertEquals("Bruno", Screens.text(Screens.item(possible, 0), R.id.visit_name));
        Screens.item(possible, 0).performClick();
        assertEquals(VisitProfileActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The main activity is neither resumed nor recreated, yet its possible visits list must
        // hide and show its empty view after the flag is cleared.
        menu(profile, R.id.action_favorite);
        assertFalse(visit("Bruno").isFavorite());
        assertNotEquals(full, toolbar.getMenu().findItem(R.id.action_favorite).getIcon().getConstantState());
        assertFalse(possible.isShown());
        assertTrue(main.findViewById(R.id.empty_possible_visits).isShown());
    }

    /**
     * Deletes one visit from the profile menu, then tries the list's long-press menu. Cancelling
     * there keeps the visit; confirming removes it and leaves the empty view.
     */
    @Test
    public void deleteFromTheProfileOrTheListAfterConfirming() throws Exception {
        TabsActivity main = Screens.openTab(R.id.tab_visits);
        seed("Ana", "", "", "", -1, -1);
        seed("Bruno", "", "", "", -1, -1);
        Screens.idle();
        RecyclerView list = main.findViewById(R.id.visits_list);
        Screens.item(list, 1).performClick();
        Activity profile = Screens.next(main);
        menu(profile, R.id.action_delete);
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(profile.isFinishing());
        assertEquals(1, all().size());
        // The open list's adapter drops the row without the tab being reopened.
        assertEquals(1, list.getAdapter().getItemCount());

        Screens.item(list, 0).performLongClick();
        Screens.idle();
        Screens.choose("Delete");
        Screens.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, all().size());
        Screens.item(list, 0).performLongClick();
        Screens.idle();
        Screens.choose("Delete");
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, all().size());
        assertTrue(main.findViewById(R.id.empty_view).isShown());
    }

    /** A visit as the editor saves it, a study; with notes when it has coordinates. */
    private static void seed(String name, String phone, String email, String address, double latitude, int age) {
        // Id −1 and an empty picture are passed for a new visit. Longitude −9.1 and the "Ring
        // twice" notes are set only when latitude is not −1, and profile is 1.
        RealmHelper.INSTANCE.saveVisit(-1, "", name, phone, email, address, latitude, latitude == -1 ? -1 : -9.1,
                latitude == -1 ? "" : "Ring twice", age, 1);
    }

    /**
     * The FAB starts the add form; Screens.next returns the activity the main screen started.
     */
    private static Activity newVisit(TabsActivity main) throws Exception {
        Screens.click(main, R.id.fab);
        return Screens.next(main);
    }

    /**
     * Long-pressing a row opens a dialog whose "Edit" item starts the editor; the assert fails
     * early if the long press was not handled.
     */
    private static Activity editFromList(TabsActivity main, int position) throws Exception {
        assertTrue(Screens.item(main.findViewById(R.id.visits_list), position).performLongClick());
        Screens.idle();
        Screens.choose("Edit");
        return Screens.next(main);
    }

    /**
     * Realm objects taken from a query may only be changed inside a write transaction, hence the
     * begin and commit around the setter.
     */
    private static void setFavourite(VisitsDB visit, boolean favourite) {
        RealmHelper.INSTANCE.getRealm().beginTransaction();
        visit.setFavorite(favourite);
        RealmHelper.INSTANCE.getRealm().commitTransaction();
    }

    /**
     * All visits ordered by name; other helpers and asserts read the store through this query.
     */
    private static RealmResults<VisitsDB> all() {
        return RealmHelper.INSTANCE.getAllSorted(VisitsDB.class, "name", Sort.ASCENDING);
    }

    /**
     * Exact, case-sensitive match on the name; throwing AssertionError makes a missing visit fail
     * the test with its name.
     */
    private static VisitsDB visit(String name) {
        for (VisitsDB visit : all()) {
            if (visit.getName().equals(name)) return visit;
        }
        throw new AssertionError("no visit " + name);
    }

    /**
     * Runs a toolbar menu item as if tapped, then idles so what the item posts has finished before
     * the caller asserts.
     */
    private static void menu(Activity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        Screens.idle();
    }

    /**
     * Null when the layout shows no error, so assertNull can check that an error was cleared.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Returns null unless the view is VISIBLE, so assertions can tell a hidden field from one
     * showing empty text.
     */
    private static String shownText(View view, int id) {
        TextView text = view.findViewById(id);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : null;
    }

    /** Opens the image picker sheet of the visit form and taps the tile with this name (none: only opens it). */
    private static RecyclerView pickTile(Activity form, String name) {
        // With a null name the loop never runs and the grid is returned just opened.
        RecyclerView grid = Screens.openSheet(form, R.id.visit_image_container, TilePickerSheet.class, R.id.grid_recycler);
        for (int i = 0; name != null && i < grid.getAdapter().getItemCount(); i++) {
            View tile = Screens.item(grid, i);
            // Only a visible tile label can match, through shownText.
            if (name.equals(shownText(tile, R.id.tile_name))) {
                tile.performClick();
                Screens.idle();
                return grid;
            }
        }
        // Reached only when no tile carried the name.
        if (name != null) throw new AssertionError("no tile " + name);
        return grid;
    }

    private static Intent started(Activity activity, String action) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees the
        // next started activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        return intent;
    }

    /** A new picture in the device's media store, without its file yet. */
    private static Uri media(ContentResolver resolver, String name) {
        // Only a display name and MIME type are set; the caller writes the bytes later if a file
        // is wanted.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private static String path(ContentResolver resolver, Uri media) {
        // Reads the DATA column of the single row the URI points at; the caller must pass a URI
        // that exists.
        try (Cursor cursor = resolver.query(media, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    private static void image(OutputStream out) {
        // A small blank 8×6 bitmap; the PNG format ignores the quality argument.
        Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
}
