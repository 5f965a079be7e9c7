// Stand-in for Play services' GoogleApiAvailability: Play services count as available.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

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

    /** isUserResolvableError: missing (1), out of date (2), disabled (3) or invalid (9) services. */
    public boolean a(int errorCode) {
        return errorCode == 1 || errorCode == 2 || errorCode == 3 || errorCode == 9;
    }

    /** getErrorDialog: its button opens the store page of Play services for a result. */
    public Dialog a(Activity activity, int errorCode, int requestCode) {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"));
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services are not available (error " + errorCode + ").")
                .setPositiveButton("Get Google Play services", (dialog, which) -> activity.startActivityForResult(store, requestCode))
                .create();
    }
}
