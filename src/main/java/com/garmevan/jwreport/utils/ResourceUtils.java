/*
 * Static shortcuts to the application's Resources, reached through MinistryPad.getInstance() so
 * that callers need no Context of their own. Results follow the application's configuration rather
 * than any single activity's. A separate helper loads a drawable through a given context and tints
 * it with a color resource.
 */
package com.garmevan.jwreport.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.content.res.AppCompatResources;
import android.util.DisplayMetrics;

import com.garmevan.jwreport.MinistryPad;

@SuppressLint("NewApi")
public final class ResourceUtils {

    public static float getDimension(@DimenRes int id) {
        return MinistryPad.getInstance().getResources().getDimension(id);
    }

    /**
     * Formats the string with formatArgs in the manner of String.format, using the application's
     * current locale resources.
     */
    public static String getString(@StringRes int id, Object... formatArgs) {
        return MinistryPad.getInstance().getResources().getString(id, formatArgs);
    }

    @NonNull
    public static DisplayMetrics getDisplayMetrics() {
        return MinistryPad.getInstance().getResources().getDisplayMetrics();
    }

    public static String[] getStringArray(@ArrayRes int id) {
        return MinistryPad.getInstance().getResources().getStringArray(id);
    }

    public static int getDimensionPixelSize(@DimenRes int id) {
        // Unlike getDimension, this returns whole pixels, rounded, with a nonzero dimension giving
        // at least one pixel.
        return MinistryPad.getInstance().getResources().getDimensionPixelSize(id);
    }

    /**
     * Resolves the color through the given context, loads the icon via AppCompatResources so
     * vector drawables work on older APIs, wraps it for tint support, and mutates the wrapper
     * before tinting so the shared cached drawable state is not recolored for other users of the
     * same resource.
     */
    public static Drawable getTintedDrawable(Context context,
                                             @DrawableRes int icon,
                                             @ColorRes int color
    ) {
        int iconColor = ContextCompat.getColor(context, color);
        Drawable drawable = AppCompatResources.getDrawable(context, icon);
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapDrawable.mutate(), iconColor);
        return wrapDrawable;
    }
}
