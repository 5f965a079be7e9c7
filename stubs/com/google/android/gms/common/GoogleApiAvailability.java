// Stand-in for Play services' GoogleApiAvailability: Play services count as available.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public final class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    /** getInstance */
    public static GoogleApiAvailability a() {
        return INSTANCE;
    }

    /** isGooglePlayServicesAvailable */
    public int a(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /** isUserResolvableError: no error comes here, as Play services count as available. */
    public boolean a(int errorCode) {
        return false;
    }

    /** getErrorDialog: no error comes here, as Play services count as available. */
    public Dialog a(Activity activity, int errorCode, int requestCode) {
        return new Dialog(activity);
    }
}
