package com.garmevan.jwreport;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The device's geocoding service, which knows one address and answers null for any other, as
 * Geocoder may when nothing matches (test shadow, with
 * {@code @Config(shadows = ShadowGeocoding.class)}). Robolectric's ShadowGeocoder answers only the
 * asynchronous lookups; the app makes the blocking one.
 */
@Implements(Geocoder.class)
public class ShadowGeocoding {

    public static final String ADDRESS = "Rua do Ouro 1, Lisboa";
    public static final double LATITUDE = 38.72;
    public static final double LONGITUDE = -9.14;

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> found = new ArrayList<>();
        if (name.equals(ADDRESS)) {
            found.add(new Address(Locale.getDefault()));
            found.get(0).setLatitude(LATITUDE);
            found.get(0).setLongitude(LONGITUDE);
        }
        return found.isEmpty() ? null : found;
    }
}
