/*
 * These Robolectric tests drive the Territories tab end to end: creating, editing, listing,
 * viewing, deleting and photo viewing. Each test either seeds territories through
 * RealmHelper.saveTerritory or creates them through the form, then works the screens through the
 * Screens helpers, menu clicks and shadow activity results, and checks both the views and what the
 * Realm store holds. stored() reads the store in the same name order the list uses, so index i of
 * the result is card i. card() binds a list row before it is read, and glideModel() shows by
 * reflection what Glide was asked to load, which is how the picture, map and placeholder cases are
 * told apart. ShadowGeocoding turns its ADDRESS into its LATITUDE and LONGITUDE and finds nothing
 * for other addresses.
 */
package com.garmevan.jwreport.territories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Screens;
import com.garmevan.jwreport.ShadowGeocoding;
import com.garmevan.jwreport.TabsActivity;
import com.garmevan.jwreport.Values;
import com.garmevan.jwreport.database.RealmHelper;
import com.garmevan.jwreport.database.entities.TerritoryDB;
import com.garmevan.jwreport.utils.PermissionUtils;
import com.garmevan.jwreport.utils.PhotoViewActivity;
import com.garmevan.jwreport.utils.tiles.TilePickerSheet;
import com.google.android.gms.location.places.ui.PlacePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import io.realm.RealmResults;
import io.realm.Sort;

/** Territories: list, add and edit, profile, delete and the photo viewer, from the Territories tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGeocoding.class)
public class TerritoriesTest {

    /**
     * Extra key that carries the territory id into the editor and the profile; tests read it back
     * from started intents to check which record was opened.
     */
    private static final String ID = "com.example.tools.ministrypad.intent.extra.EXTRA_TERRITORY_ID";

    /**
     * Sorting by name ascending matches the list's card order, so Alpha, Bravo and Charlie come
     * back as indexes 0, 1 and 2.
     */
    private static RealmResults<TerritoryDB> stored() {
        return RealmHelper.INSTANCE.getAllSorted(TerritoryDB.class, "name", Sort.ASCENDING);
    }

    private static View card(Activity tabs, int position) {
        RecyclerView list = tabs.findViewById(R.id.territories_list);
        // Scrolling first and then idling gets the row laid out, because
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, and
        // the itemView access would then throw.
        list.scrollToPosition(position);
        Screens.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What Glide was asked to load into the view (the static map can't load here), or null. */
    private static Object glideModel(ImageView view) throws Exception {
        // Glide keeps its request in the view's tag; any other tag, or none, gives null, which the
        // tests read as "no load asked", that is, the placeholder.
        Object request = view.getTag();
        if (request == null || !request.getClass().getSimpleName().equals("SingleRequest")) return null;
        // The request's private "model" field holds what was passed to load: a file path string
        // for a picture, or a URL for a static map.
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    private static File picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // An 8x6 RGB image, written as a real PNG so it can be decoded as a picture; callers use
        // its path or wrap it in a Uri.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Taps the picture, picks a tile of the sheet that opens (Camera, Gallery, Remove...); gives the number of tiles. */
    private static int chooseTile(NewTerritoryActivity form, int position) {
        // The count is read before the tile is clicked. With no picture the sheet has 2 tiles
        // (camera, gallery), and with a stored picture it has 3, index 2 being remove.
        RecyclerView tiles = Screens.openSheet(form, R.id.image_container, TilePickerSheet.class, R.id.grid_recycler);
        int count = tiles.getAdapter().getItemCount();
        Screens.item(tiles, position).performClick();
        Screens.idle();
        return count;
    }

    /** Taps the location field and answers the place picker it opens. */
    private static void pickPlace(Activity edit, int result, Intent place) {
        Screens.click(edit, R.id.location_container);
        // Checks that the tap really started the place picker before its result is fed back
        // through the shadow.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(PlacePicker.ACTION_PICK_PLACE, pick.getAction());
        shadowOf(edit).receiveResult(pick, result, place);
        Screens.idle();
    }

    @Test
    public void addTerritoryWithGeocodedAddressAndCameraPicture() throws Exception {
        // Registers an activity for image capture, so the camera intent resolves when the camera
        // tile is chosen.
        Screens.installHandler(MediaStore.ACTION_IMAGE_CAPTURE, null);
        TabsActivity tabs = Screens.openTab(R.id.tab_territories);
        // With nothing stored, the empty view stands in for the list.
        assertTrue(tabs.findViewById(R.id.empty_view).isShown());
        Screens.click(tabs, R.id.fab);
        NewTerritoryActivity add = Screens.next(tabs);
        assertEquals("New territory", add.getSupportActionBar().getTitle());

        // Saving without a name is refused with an error on the field; typing clears the error.
        shadowOf(add).clickMenuItem(R.id.action_save);
        TextInputLayout nameLayout = add.findViewById(R.id.name_input_layout);
        assertEquals("Enter a name", String.valueOf(nameLayout.getError()));
        assertFalse(add.isFinishing());
        assertTrue(stored().isEmpty());
        Screens.type(add, R.id.name_input, "North");
        assertNull(nameLayout.getError());

        // The read permission refused: the tap asks for both; only the first granted explains and asks no more.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Values.permissions[1]);
        // The tap asks for both permissions at once; the grant array answers the first as granted
        // and the second as denied.
        Screens.click(add, R.id.image_container);
        ShadowActivity.PermissionsRequest asked = shadowOf(add).getLastRequestedPermission();
        // Request code 5 is the one this activity's permission callback is passed here; assertSame
        // then proves no second request was made after the partial denial.
        add.onRequestPermissionsResult(5, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(add).getLastRequestedPermission());
        assertEquals(PermissionUtils.getPermissionDeniedMessage(add, Values.permissions[0]), Screens.dialogMessage());
        // All permissions are granted from here on, so the next picture tap opens the tile sheet
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Values.permissions);

        // Picture: the picker sheet's camera tile; the camera writes into the file it was given.
        assertEquals(2, chooseTile(add, 0));
        Intent camera = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera gets a content Uri under the app's file-provider authority rather than a file
        // path.
        assertEquals("com.andrefrsousa.tools.ministrypad.provider", photo.getAuthority());
        File taken = picture("unused.png");
        // The file behind the Uri lives in external Pictures under the Uri's last segment; the
        // exists check proves the form created it before starting the camera.
        File target = new File(new File(android.os.Environment.getExternalStorageDirectory(), "Pictures"), photo.getLastPathSegment());
        assertTrue(target.exists());
        // Moving the test image onto that file plays the part of the camera writing its photo.
        assertTrue(taken.renameTo(target));
        // The camera result carries no data, so the form must load the photo from the Uri it
        // handed out.
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, null);
        Screens.idle();
        ImageView image = add.findViewById(R.id.territory_image);
        // The image loads asynchronously, so the test waits for a drawable before checking that
        // the hint text is hidden.
        Screens.waitFor(() -> image.getDrawable() != null);
        assertEquals(View.GONE, add.findViewById(R.id.select_photo_text).getVisibility());

        Screens.type(add, R.id.number_input, "12");
        Screens.type(add, R.id.address_input, ShadowGeocoding.ADDRESS);
        Screens.type(add, R.id.notes_input, "Ring twice");
        // Now that the name is set, save succeeds and the form finishes.
        shadowOf(add).clickMenuItem(R.id.action_save);
        assertTrue(add.isFinishing());
        assertEquals("Territory created", ShadowToast.getTextOfLatestToast());

        assertEquals(1, stored().size());
        TerritoryDB north = stored().get(0);
        assertEquals("North", north.getName());
        assertEquals("12", north.getNumber());
        assertEquals(ShadowGeocoding.ADDRESS, north.getAddress());
        assertEquals("Ring twice", north.getNotes());
        // A delta of 0 demands exactly the geocoder's coordinates for the typed address.
        assertEquals(ShadowGeocoding.LATITUDE, north.getLatitude(), 0);
        assertEquals(ShadowGeocoding.LONGITUDE, north.getLongitude(), 0);
        // The stored picture is the content Uri string, not a file path.
        assertEquals(photo.toString(), north.getPicture());

        // The list follows the store.
        Screens.idle();
        assertFalse(tabs.findViewById(R.id.empty_view).isShown());
        assertEquals("North", Screens.text(card(tabs, 0), R.id.territory_name));
    }

    @Test
    public void editFromTheListWithAPlaceFromThePicker() throws Exception {
        // Two new records are saved with id -1; East gets -1 for both coordinates and no picture.
        RealmHelper.INSTANCE.saveTerritory(-1, picture("south.png").getAbsolutePath(), "South", "7", "Old road", 1.5, 2.5, "Dogs");
        RealmHelper.INSTANCE.saveTerritory(-1, null, "East", "", "", -1, -1, "");
        // By name East sorts before South, so index 1 is South, and its id is kept to look the
        // record up after editing.
        int id = RealmHelper.INSTANCE.getAllSorted(TerritoryDB.class, "name", Sort.ASCENDING).get(1).getId();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TabsActivity tabs = Screens.openTab(R.id.tab_territories);

        // Long press on the second card ("South"), consumed so no click follows: the options, then Edit opens the stored territory.
        assertTrue(card(tabs, 1).performLongClick());
        Screens.choose("Edit");
        NewTerritoryActivity edit = Screens.next(tabs);
        assertEquals(id, edit.getIntent().getIntExtra(ID, -1));
        assertEquals("Edit territory", edit.getSupportActionBar().getTitle());
        assertEquals("South", Screens.text(edit, R.id.name_input));
        assertEquals("7", Screens.text(edit, R.id.number_input));
        assertEquals("Old road", Screens.text(edit, R.id.address_input));
        assertEquals("Dogs", Screens.text(edit, R.id.notes_input));

        // The place picker answers with a place; a cancelled pick or an empty answer changes nothing.
        pickPlace(edit, Activity.RESULT_CANCELED, null);
        pickPlace(edit, Activity.RESULT_OK, null);
        assertEquals(edit.getString(R.string.error_code_error), ShadowToast.getTextOfLatestToast());
        assertEquals("Old road", Screens.text(edit, R.id.address_input));
        // The picker's answer fills the address field and also supplies the coordinates that are
        // checked after saving.
        pickPlace(edit, Activity.RESULT_OK, new Intent()
                .putExtra(PlacePicker.EXTRA_LATITUDE, 40.1)
                .putExtra(PlacePicker.EXTRA_LONGITUDE, -8.2)
                .putExtra(PlacePicker.EXTRA_ADDRESS, "Harbour 3"));
        assertEquals("Harbour 3", Screens.text(edit, R.id.address_input));
        Screens.type(edit, R.id.name_input, "South bank");
        // A stored picture can be removed.
        assertEquals(3, chooseTile(edit, 2));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.select_photo_text).getVisibility());

        // The geocoder finds nothing for the address: the picker's place is kept.
        shadowOf(edit).clickMenuItem(R.id.action_save);
        assertEquals("Territory saved", ShadowToast.getTextOfLatestToast());
        assertEquals(2, stored().size());
        TerritoryDB south = RealmHelper.INSTANCE.getById(TerritoryDB.class, id);
        assertEquals("South bank", south.getName());
        assertEquals("Harbour 3", south.getAddress());
        assertEquals(40.1, south.getLatitude(), 0);
        assertEquals(-8.2, south.getLongitude(), 0);
        assertEquals("Dogs", south.getNotes());
        assertFalse(RealmHelper.hasTerritoryPicture(south));

        // A picture from the gallery; clearing the address clears the location.
        Screens.idle();
        card(tabs, 1).performLongClick();
        Screens.choose("Edit");
        NewTerritoryActivity again = Screens.next(tabs);
        Screens.type(again, R.id.address_input, "");
        // A handler for ACTION_PICK with content data lets the gallery intent resolve.
        Screens.installHandler(Intent.ACTION_PICK, null, "content");
        // Back to 2 tiles, because the previous save removed the picture; tile 1 is the gallery.
        assertEquals(2, chooseTile(again, 1));
        Intent gallery = shadowOf(again).getNextStartedActivityForResult().intent;
        Uri chosen = Uri.fromFile(picture("chosen.png"));
        // The gallery answers with a file Uri, and it is stored as is, as its string form.
        shadowOf(again).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(chosen));
        Screens.idle();
        shadowOf(again).clickMenuItem(R.id.action_save);
        south = RealmHelper.INSTANCE.getById(TerritoryDB.class, id);
        assertEquals(chosen.toString(), south.getPicture());
        // Saving with an empty address leaves the territory with no coordinates and an empty
        // address.
        assertFalse(RealmHelper.hasTerritoryCoordinates(south));
        assertEquals("", south.getAddress());
    }

    @Test
    public void listAndProfilesShowPictureElseMapElsePlaceholderSortedByName() throws Exception {
        // Three cases are seeded: Charlie has only an address, Bravo has a picture and
        // coordinates, and Alpha has only coordinates.
        String path = picture("bravo.png").getAbsolutePath();
        RealmHelper.INSTANCE.saveTerritory(-1, null, "Charlie", "", "Side street", -1, -1, "");
        RealmHelper.INSTANCE.saveTerritory(-1, path, "Bravo", "B2", "", 10, 20, "");
        RealmHelper.INSTANCE.saveTerritory(-1, null, "Alpha", "", "", 38.5, -9.25, "");
        // Registers a handler for the navigation scheme so the header's navigation intent can
        // start.
        Screens.installHandler(Intent.ACTION_VIEW, null, "google.navigation");
        TabsActivity tabs = Screens.openTab(R.id.tab_territories);

        assertEquals("Alpha", Screens.text(card(tabs, 0), R.id.territory_name));
        assertEquals("Bravo", Screens.text(card(tabs, 1), R.id.territory_name));
        assertEquals("Charlie", Screens.text(card(tabs, 2), R.id.territory_name));
        assertEquals("B2", Screens.text(card(tabs, 1), R.id.territory_number));
        // An empty number hides its view instead of showing a blank.
        assertEquals(View.GONE, card(tabs, 2).findViewById(R.id.territory_number).getVisibility());

        // Coordinates only: a static map of them, sized to the image view.
        ImageView alpha = card(tabs, 0).findViewById(R.id.territory_image);
        // The map URL is built from the view's size, so the test waits until layout gives it a
        // width.
        Screens.waitFor(() -> alpha.getWidth() > 0);
        Object map = glideModel(alpha);
        assertTrue(String.valueOf(map), String.valueOf(map).startsWith("https://maps.googleapis.com/"));
        assertTrue(String.valueOf(map), String.valueOf(map).contains("markers=color:0xF64A22|38.5,-9.25&"));
        // The expected width is the pixel width divided by the integer-cast density; for example,
        // 320 px at density 2 gives "size=160x".
        assertTrue(String.valueOf(map), String.valueOf(map).contains("size=" + alpha.getWidth() / (int) alpha.getResources().getDisplayMetrics().density + "x"));
        // A picture wins over the coordinates; nothing at all gives the placeholder.
        ImageView bravo = card(tabs, 1).findViewById(R.id.territory_image);
        // With a picture set, Glide is given the file path even though coordinates exist.
        assertEquals(path, glideModel(bravo));
        ImageView charlie = card(tabs, 2).findViewById(R.id.territory_image);
        // No request and yet a drawable means the placeholder was set directly.
        assertNull(glideModel(charlie));
        assertNotNull(charlie.getDrawable());

        // The profile of coordinates only: the header shows their map and navigates; no number, no notes.
        card(tabs, 0).performClick();
        TerritoryProfileActivity mapped = Screens.next(tabs);
        View root = mapped.getWindow().getDecorView();
        ImageView header = root.findViewById(R.id.territory_image);
        Screens.waitFor(() -> header.getWidth() > 0);
        assertTrue(String.valueOf(glideModel(header)).contains("markers=color:0xF64A22|38.5,-9.25&"));
        // The header already shows the map, so the map in the location card stays hidden.
        assertEquals(View.GONE, root.findViewById(R.id.location_map).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.territory_number).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.territory_name_divider).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.card_view_notes).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.territory_address).getVisibility());
        // With coordinates, tapping the header starts navigation to "lat,lng" as stored.
        Screens.click(mapped, R.id.collapsing_toolbar);
        assertEquals("google.navigation:q=38.5,-9.25", shadowOf(mapped).getNextStartedActivity().getDataString());

        // An address without coordinates: the card shows it but leads nowhere; the header is the placeholder.
        card(tabs, 2).performClick();
        TerritoryProfileActivity plain = Screens.next(tabs);
        // Index 2 in name order is Charlie, so the profile was opened for the record that was
        // tapped.
        assertEquals(stored().get(2).getId(), plain.getIntent().getIntExtra(ID, -1));
        root = plain.getWindow().getDecorView();
        assertEquals("Side street", Screens.text(root, R.id.territory_address));
        // Without coordinates, neither the address card nor the header is made clickable.
        assertFalse(root.findViewById(R.id.card_view_address).hasOnClickListeners());
        assertFalse(root.findViewById(R.id.collapsing_toolbar).hasOnClickListeners());
        assertNull(glideModel(root.findViewById(R.id.territory_image)));
    }

    @Test
    @Config(qualifiers = "ldpi")
    public void aScreenOfDensityBelowOneAsksForTheMapAtItsPixelSize() throws Exception {
        // Only coordinates, so the card asks for a static map.
        RealmHelper.INSTANCE.saveTerritory(-1, null, "Alpha", "", "", 38.5, -9.25, "");
        TabsActivity tabs = Screens.openTab(R.id.tab_territories);
        ImageView alpha = card(tabs, 0).findViewById(R.id.territory_image);
        Screens.waitFor(() -> alpha.getWidth() > 0);
        // At ldpi the density is 0.75, which an int cast turns into 0, so the expected size is the
        // raw pixel width and height with scale=1.
        assertTrue(String.valueOf(glideModel(alpha)).contains("size=" + alpha.getWidth() + "x" + alpha.getHeight() + "&scale=1&"));
    }

    @Test
    public void profileShowsTheTerritoryAndOpensThePhotoAndTheDirections() throws Exception {
        String path = picture("north.png").getAbsolutePath();
        // Every field is set, so every profile section should show.
        RealmHelper.INSTANCE.saveTerritory(-1, path, "North", "12", "Main street 1", 38.5, -9.25, "Ring twice");
        TerritoryDB north = stored().get(0);
        TabsActivity tabs = Screens.openTab(R.id.tab_territories);
        card(tabs, 0).performClick();
        TerritoryProfileActivity profile = Screens.next(tabs);

        View root = profile.getWindow().getDecorView();
        assertEquals("North", Screens.text(root, R.id.territory_name));
        assertEquals("12", Screens.text(root, R.id.territory_number));
        assertEquals(View.VISIBLE, root.findViewById(R.id.territory_name_divider).getVisibility());
        // The expected date text comes from RealmHelper's own formatter for the stored record.
        assertEquals(RealmHelper.formatTerritoryDate(north), Screens.text(root, R.id.territory_date));
        assertEquals("Main street 1", Screens.text(root, R.id.territory_address));
        assertEquals("Ring twice", Screens.text(root, R.id.territory_notes));
        assertTrue(root.findViewById(R.id.card_view_notes).isShown());
        // The picture takes the header, and Glide is given its path.
        assertEquals(path, glideModel(root.findViewById(R.id.territory_image)));
        // The picture takes the header, so the map goes in the location card.
        ImageView map = root.findViewById(R.id.location_map);
        assertEquals(View.VISIBLE, map.getVisibility());
        Screens.waitFor(() -> map.getWidth() > 0);
        assertTrue(String.valueOf(glideModel(map)).contains("markers=color:0xF64A22|38.5,-9.25&"));

        // The location card navigates; with no app for it, an error says so.
        Screens.click(profile, R.id.card_view_address);
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertEquals(profile.getString(R.string.error_action_not_performed), Screens.dialogMessage());
        Screens.installHandler(Intent.ACTION_VIEW, null, "google.navigation");
        Screens.click(profile, R.id.card_view_address);
        assertEquals("google.navigation:q=38.5,-9.25", shadowOf(profile).getNextStartedActivity().getDataString());

        // The header opens the picture in the photo viewer; its close button finishes it.
        Screens.click(profile, R.id.collapsing_toolbar);
        PhotoViewActivity viewer = Screens.next(profile);
        ImageView photo = viewer.findViewById(R.id.image_view);
        Screens.waitFor(() -> photo.getDrawable() != null);
        // The home button of the viewer's action bar finishes it.
        shadowOf(viewer).clickMenuItem(android.R.id.home);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void deleteFromTheProfileAndFromTheList() throws Exception {
        // Both records have empty addresses, so the profile hides the address card.
        RealmHelper.INSTANCE.saveTerritory(-1, null, "One", "", "", -1, -1, "");
        RealmHelper.INSTANCE.saveTerritory(-1, null, "Two", "", "", -1, -1, "");
        TabsActivity tabs = Screens.openTab(R.id.tab_territories);

        card(tabs, 0).performClick();
        TerritoryProfileActivity profile = Screens.next(tabs);
        assertEquals(View.GONE, profile.findViewById(R.id.card_view_address).getVisibility());
        // Edit starts the editor for the open record, whose id is that of "One", first by name.
        shadowOf(profile).clickMenuItem(R.id.action_edit);
        Intent editor = shadowOf(profile).getNextStartedActivity();
        assertEquals(NewTerritoryActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(stored().get(0).getId(), editor.getIntExtra(ID, -1));
        // Declining the confirmation deletes nothing and keeps the profile open.
        shadowOf(profile).clickMenuItem(R.id.action_delete);
        Screens.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, stored().size());
        assertFalse(profile.isFinishing());
        // Confirming deletes "One" and closes the profile.
        shadowOf(profile).clickMenuItem(R.id.action_delete);
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(profile.isFinishing());
        assertEquals(1, stored().size());
        assertEquals("Two", stored().get(0).getName());

        // Idling lets the list drop the deleted card before it is read.
        Screens.idle();
        assertEquals("Two", Screens.text(card(tabs, 0), R.id.territory_name));
        // The card's overflow button offers the same Delete with a confirmation; when the last
        // record is gone, the empty view shows.
        card(tabs, 0).findViewById(R.id.more_territory).performClick();
        Screens.choose("Delete");
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(stored().isEmpty());
        assertTrue(tabs.findViewById(R.id.empty_view).isShown());
    }
}
