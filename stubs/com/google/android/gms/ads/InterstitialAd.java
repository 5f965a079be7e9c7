// Stand-in for AdMob's InterstitialAd (an ad service): no ad is ever served, so it never loads and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * No ad comes back for the request.
     */
    public void loadAd(AdRequest request) {
    }

    /**
     * Whether an ad is loaded and ready to show: never.
     */
    public boolean isLoaded() {
        return false;
    }

    /**
     * Shows the loaded ad: none is ever loaded, so nothing is shown and the listener is not told.
     */
    public void show() {
    }
}
