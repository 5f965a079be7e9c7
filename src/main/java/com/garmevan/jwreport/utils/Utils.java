/*
 * Static helpers for the app's screens: geocoding and version lookup, text checks and
 * capitalization, keyboard and dialog handling, fragment liveness, device shape and connectivity,
 * and ad handling. Ads are hidden when offline; otherwise their visibility waits on an
 * asynchronous purchase query. Most helpers reach the application through
 * MinistryPad.getInstance() instead of taking a Context.
 */
package com.garmevan.jwreport.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Logger;
import com.garmevan.jwreport.MinistryPad;
import com.garmevan.jwreport.purchases.IPurchaseQueryFinished;
import com.garmevan.jwreport.purchases.PurchasesHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class Utils {

    public static Address geocodeAddress(Context context, String address) {

        // Uses the device's default locale and asks for at most one match; an empty result or an
        // IOException both give null.
        Geocoder coder = new Geocoder(context, Locale.getDefault());
        List<Address> addressList;

        try {
            // The lookup blocks the calling thread until the geocoder answers.
            addressList = coder.getFromLocationName(address, 1);
            if (addressList != null && addressList.size() > 0) {
                return addressList.get(0);
            } else {
                return null;
            }
        } catch (IOException e) {
            Logger.logDebug(
                    Utils.class.getSimpleName(),
                    "isValidPhoneNumber. Exception: " + e
            );

            return null;
        }
    }

    public static String getAppVersionName() {
        Context context = MinistryPad.getInstance();
        // Stays null if the package lookup fails, so callers can receive null.
        String versionName = null;

        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logError(
                    Utils.class.getSimpleName(),
                    "getApplicationVersionName. " + e);
        }

        return versionName;
    }

    /**
     * Changes only the first character to title case, for example "report" becomes "Report" and
     * "rEPORT" becomes "REPORT"; null and empty input come back as they are.
     */
    public static String capitalize(String original) {
        if (TextUtils.isEmpty(original)) {
            return original;
        }

        final char firstChar = original.charAt(0);
        if (Character.isTitleCase(firstChar)) {
            return original; // Already capitalized
        } else {
            return Character.toTitleCase(firstChar) + original.substring(1);
        }
    }

    public static void hideKeyboard(FragmentActivity activity) {
        if (activity == null) {
            Logger.logWarning(
                    Utils.class.getSimpleName(),
                    "FragmentActivity is not valid"
            );
            return;
        }

        final InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE
        );
        if (imm == null) {
            Logger.logWarning(
                    Utils.class.getSimpleName(),
                    "InputMethodManager is not valid"
            );
            return;
        }

        // The decor view's window token is used, so the keyboard is hidden whichever view in the
        // window has focus.
        View view = activity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Offline, the ad is hidden at once without a purchase query. Otherwise the visibility changes
     * later, in the callback: hidden if the app is purchased, shown if it is not or if the query
     * fails. Callers should not expect the visibility to have changed when this method returns.
     */
    public static void updateAdVisibility(final AdView adView) {

        if (!isNetworkAvailable()) {
            adView.setVisibility(View.GONE);
            return;
        }

        PurchasesHelper.INSTANCE.hasUserPurchasedTheApp(new IPurchaseQueryFinished() {
            @Override
            public void onQueryFinished(boolean result) {
                adView.setVisibility(result ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onQueryFailed() {
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    public static boolean isFragmentActive(@Nullable Fragment fragment) {
        // The null check comes first so the later calls cannot hit a null fragment, and
        // getActivity is checked for null before isFinishing is called on it.
        return (fragment != null &&
                fragment.getView() != null &&
                fragment.isAdded() &&
                !fragment.isDetached() &&
                fragment.getActivity() != null &&
                !fragment.getActivity().isFinishing()
        );
    }

    public static boolean isValidEmail(CharSequence target) {
        // A null target gives false; the pattern must match the whole text, not just part of it.
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * A store.url system property, when set, wins; otherwise the store details address is built
     * from this app's package name.
     */
    public static String getStoreUrl() {
        final Context context = MinistryPad.getInstance();
        // The system property store.url, when set, stands for the store page (a page on this machine).
        return System.getProperty("store.url", "https://play.google.com/store/apps/details?id=" + context.getPackageName());
    }

    public static void showMessageDialog(Context context, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        // A neutral button with a null listener just dismisses the dialog.
        builder.setNeutralButton(R.string.dialog_done, null);
        android.app.Dialog dialog = builder.create();
        dialog.show();
    }

    public static boolean isValidPhone(CharSequence target) {
        return target != null && Patterns.PHONE.matcher(target).matches();
    }

    public static boolean isTablet() {
        return MinistryPad.getInstance().getResources().getBoolean(R.bool.isTablet);
    }

    public static boolean isPortrait() {
        // Only portrait gives true; landscape and an undefined orientation both give false.
        return MinistryPad.getInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) MinistryPad.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no default network getActiveNetworkInfo returns null, and a network must also
        // report connected to count.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static AdRequest createAdRequest() {

        final AdRequest.Builder builder = new AdRequest.Builder();
        // Every request built here carries one fixed test-device id, so that device is served test
        // ads.
        builder.addTestDevice("C1AAA8F4FC101C42F4B7AE4A373A84A0");

        return builder.build();
    }
}
