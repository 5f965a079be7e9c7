package com.garmevan.jwreport.utils.location;

import com.garmevan.jwreport.MinistryPad;

public final class LocationUtils {

    /**
     * Width and height are pixels, divided by the truncated density (at least 1). For example,
     * 1080x720 at density 3 gives size=360x240. Any density above 1 requests scale 2.
     */
    public static String buildStaticMapUrl(double latitude, double longitude, int width, int height) {
        int mDensity = Math.max(1, (int) MinistryPad.getInstance().getResources().getDisplayMetrics().density);
        String MAP_SIZE = "size=" + width / mDensity + "x" + height / mDensity;
        String mCoordinates = latitude + "," + longitude;
        String urlPrefix = "https://maps.googleapis.com/maps/api/staticmap?zoom=14&";
        String urlDensity = "&scale=" + (mDensity > 1 ? 2 : 1);
        String urlCenter = "&markers=";
        String urlColor = "color:0xF64A22|";
        String urlKey = "&key=" + "YOUR_API_KEY";
        return urlPrefix + MAP_SIZE + urlDensity + urlCenter + urlColor + mCoordinates + urlKey;
    }
}
