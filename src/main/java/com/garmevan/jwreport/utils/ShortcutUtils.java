/*
 * Publishes or disables four launcher shortcuts (search, new territory, new report, new visit); on
 * devices below API 25 (N_MR1) both entry points return without doing anything. Each shortcut
 * opens TabsActivity through an intent whose action string equals the shortcut id, so the activity
 * can tell which shortcut launched it from getAction. Labels are read from string resources at
 * publish time, and icons are drawn from drawable resources into bitmaps for
 * Icon.createWithBitmap.
 */
package com.garmevan.jwreport.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.support.v7.content.res.AppCompatResources;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.TabsActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("NewApi")
public final class ShortcutUtils {

    /**
     * The intent is built with ACTION_VIEW but setAction replaces it, so the action TabsActivity
     * receives is the shortcut id; CLEAR_TOP removes activities above an existing TabsActivity in
     * the task.
     */
    private static Intent createShortcutIntent(Context context, String action) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, TabsActivity.class);
        intent.setAction(action);
        return intent;
    }

    /**
     * Draws the resource at its intrinsic size into an ARGB_8888 bitmap; a drawable with no
     * intrinsic size reports -1, and createBitmap throws for a width or height that is not
     * positive.
     */
    private static Bitmap drawableToBitmap(Context context, int resId) {
        final Drawable d = AppCompatResources.getDrawable(context, resId);

        final Bitmap instance = Bitmap.createBitmap(
                d.getIntrinsicWidth(),
                d.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );

        final Canvas canvas = new Canvas(instance);
        // Bounds set to the whole canvas make the drawable fill the bitmap exactly.
        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        d.draw(canvas);
        return instance;
    }

    public static void publishAppShortcuts(Context context) {

        // ShortcutManager first exists in API 25, so earlier versions stop here.
        if (!CompatibilityUtils.isAtLeastApi(Build.VERSION_CODES.N_MR1)) {
            return;
        }

        final ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);

        // The shortcut id is the action, which no language changes. disableAppShortcuts looks
        // the shortcuts up by these same strings.
        final String newSearch = ResourceUtils.getString(R.string.shortcut_search);
        final ShortcutInfo search = new ShortcutInfo.Builder(context, "action_search")
                .setShortLabel(newSearch)
                .setLongLabel(newSearch)
                .setIcon(Icon.createWithBitmap(drawableToBitmap(context, R.drawable.ic_search)))
                .setIntent(createShortcutIntent(context, "action_search"))
                .build();

        final String newTerritory = ResourceUtils.getString(R.string.shortcut_new_territory);
        final ShortcutInfo territory = new ShortcutInfo.Builder(context, "action_new_territory")
                .setShortLabel(newTerritory)
                .setLongLabel(newTerritory)
                .setIcon(Icon.createWithBitmap(drawableToBitmap(context, R.drawable.ic_new_territory)))
                .setIntent(createShortcutIntent(context, "action_new_territory"))
                .build();

        final String newReport = ResourceUtils.getString(R.string.shortcut_new_report);
        final ShortcutInfo report = new ShortcutInfo.Builder(context, "action_new_report")
                .setShortLabel(newReport)
                .setLongLabel(newReport)
                .setIcon(Icon.createWithBitmap(drawableToBitmap(context, R.drawable.ic_new_report)))
                .setIntent(createShortcutIntent(context, "action_new_report"))
                .build();

        final String newVisit = ResourceUtils.getString(R.string.shortcut_new_visit);
        final ShortcutInfo visit = new ShortcutInfo.Builder(context, "action_new_visit")
                .setShortLabel(newVisit)
                .setLongLabel(newVisit)
                .setIcon(Icon.createWithBitmap(drawableToBitmap(context, R.drawable.ic_new_visit)))
                .setIntent(createShortcutIntent(context, "action_new_visit"))
                .build();

        // setDynamicShortcuts replaces the whole dynamic set, so calling this again refreshes the
        // labels, for example after the language changes.
        shortcutManager.setDynamicShortcuts(Arrays.asList(search, territory, report, visit));
    }

    public static void disableAppShortcuts(Context context) {

        // Same API 25 guard as in publishAppShortcuts, since ShortcutManager is needed below.
        if (!CompatibilityUtils.isAtLeastApi(Build.VERSION_CODES.N_MR1)) {
            return;
        }

        // These ids must match the ones published above, which means the same four actions.
        final List<String> list = new ArrayList<>();
        list.add("action_new_visit");
        list.add("action_new_report");
        list.add("action_new_territory");
        list.add("action_search");

        final ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
        // Disables the four shortcuts by id; any id that was never published has nothing to
        // disable.
        shortcutManager.disableShortcuts(list);
    }
}
