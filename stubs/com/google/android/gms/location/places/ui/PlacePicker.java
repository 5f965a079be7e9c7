// Stand-in for Play services' PlacePicker: no picker screen; the intent goes to whatever answers it, and the place comes back in the result's extras.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public final class PlacePicker {

    /** Action of the picker intent. */
    public static final String ACTION_PICK_PLACE = "com.google.android.gms.location.places.ui.STAND_IN_PICK_PLACE";
    /** Result intent: the chosen place's latitude and longitude (doubles, both required) and address (a string). */
    public static final String EXTRA_LATITUDE = "place.latitude";
    public static final String EXTRA_LONGITUDE = "place.longitude";
    public static final String EXTRA_ADDRESS = "place.address";

    /** The place in a picker's result, or null when it holds none. */
    public static Place getPlace(Context context, Intent data) {
        if (data == null || !data.hasExtra(EXTRA_LATITUDE) || !data.hasExtra(EXTRA_LONGITUDE)) {
            return null;
        }
        return new Place(new LatLng(data.getDoubleExtra(EXTRA_LATITUDE, 0), data.getDoubleExtra(EXTRA_LONGITUDE, 0)), data.getStringExtra(EXTRA_ADDRESS));
    }

    public static final class IntentBuilder {

        /** Play services count as available, so neither exception is thrown. */
        public Intent build(Activity activity) throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            return new Intent(ACTION_PICK_PLACE);
        }
    }
}
