// Stand-in for AdMob's AdListener (an ad service): the ad events an app may override.
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Called when a shown ad is closed; no ad is ever shown here.
     */
    public void onAdClosed() {
    }
}
