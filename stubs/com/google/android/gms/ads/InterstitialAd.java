// Stand-in for AdMob's InterstitialAd (an ad service): no ad is ever served, so it never loads and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private AdRequest request;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Keeps the request; no ad comes back for it.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    /**
     * Whether an ad is loaded and ready to show: never.
     */
    public boolean a() {
        return false;
    }

    /**
     * Shows the loaded ad: none is ever loaded, so nothing is shown and the listener is not told.
     */
    public void b() {
    }
}
