// Stand-in for RateThisApp: counts launches and days since the first in its own preferences and shows the configured rate dialog once both reach their thresholds.
package com.kobakei.ratethisapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.garmevan.jwreport.utils.Utils;

import java.util.concurrent.TimeUnit;

public class RateThisApp {

    /** The dialog is due from the 10th launch, once 7 days have passed since the first. */
    private static final int LAUNCH_TIMES = 10;
    private static final int INSTALL_DAYS = 7;

    private static Config config;

    public static void init(Config config) {
        RateThisApp.config = config;
    }

    /** Counts a launch; the first one starts the days. */
    public static void onStart(Context context) {
        SharedPreferences prefs = prefs(context);
        prefs.edit()
                .putInt("launch_times", prefs.getInt("launch_times", 0) + 1)
                .putLong("first_launch", prefs.getLong("first_launch", System.currentTimeMillis()))
                .apply();
    }

    /**
     * Shows the dialog when due, unless the user rated or said no thanks. Rate opens the app's
     * store page; later starts the count again.
     */
    public static void showRateDialogIfNeeded(Context context) {
        SharedPreferences prefs = prefs(context);
        long days = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - prefs.getLong("first_launch", System.currentTimeMillis()));
        if (prefs.getBoolean("opt_out", false) || prefs.getInt("launch_times", 0) < LAUNCH_TIMES || days < INSTALL_DAYS) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(config.titleId)
                .setMessage(config.messageId)
                .setPositiveButton(config.yesButtonTextId, (dialog, which) -> {
                    prefs.edit().putBoolean("opt_out", true).apply();
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.getStoreUrl())));
                })
                .setNegativeButton(config.noButtonTextId, (dialog, which) -> prefs.edit().putBoolean("opt_out", true).apply())
                .setNeutralButton(config.cancelButtonTextId, (dialog, which) -> prefs.edit().clear().apply())
                .show();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("rate_this_app", Context.MODE_PRIVATE);
    }

    public static class Config {

        private int titleId;
        private int messageId;
        private int yesButtonTextId;
        private int noButtonTextId;
        private int cancelButtonTextId;

        /** Title string id. */
        public void setTitle(int titleId) {
            this.titleId = titleId;
        }

        /** Message string id. */
        public void setMessage(int messageId) {
            this.messageId = messageId;
        }

        /** Rate-now button string id. */
        public void setYesButtonText(int yesButtonTextId) {
            this.yesButtonTextId = yesButtonTextId;
        }

        /** No-thanks button string id. */
        public void setNoButtonText(int noButtonTextId) {
            this.noButtonTextId = noButtonTextId;
        }

        /** Later button string id. */
        public void setCancelButtonText(int cancelButtonTextId) {
            this.cancelButtonTextId = cancelButtonTextId;
        }
    }
}
