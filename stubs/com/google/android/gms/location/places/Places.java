// Stand-in for Play services' Places: the Places APIs a GoogleApiClient is built with.
package com.google.android.gms.location.places;

import com.google.android.gms.common.api.Api;

public final class Places {

    /** GEO_DATA_API */
    public static final Api<Void> a = new Api<>("Places.GEO_DATA_API");
    /** PLACE_DETECTION_API */
    public static final Api<Void> b = new Api<>("Places.PLACE_DETECTION_API");
}
