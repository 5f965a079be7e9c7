// Stand-in for AdMob's MobileAds (an ad service): initialising keeps the app id and contacts nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static String applicationId;

    public static void initialize(Context context, String applicationId) {
        MobileAds.applicationId = applicationId;
    }
}
