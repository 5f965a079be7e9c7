// Stand-in for AdMob's AdView (an ad service): an empty view that serves no ad; the app sets its visibility.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No ad is fetched or drawn, so the view stays empty.
     */
    public void loadAd(AdRequest request) {
    }
}
