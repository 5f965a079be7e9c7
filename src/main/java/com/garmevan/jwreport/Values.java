package com.garmevan.jwreport;

import android.Manifest;

import java.util.Random;

/**
 * App-wide constants.
 */
public final class Values {

    /**
     * The storage permissions that backup, restore and pictures need. The first one is the one
     * named in denial messages.
     */
    public static final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Report and sign-in backgrounds, drawables of the app itself so none is fetched from the
     * network.
     */
    public static final String[] backgroundUrls = {
            "android.resource://com.andrefrsousa.tools.ministrypad/drawable/bg_report_1",
            "android.resource://com.andrefrsousa.tools.ministrypad/drawable/bg_report_2",
            "android.resource://com.andrefrsousa.tools.ministrypad/drawable/bg_report_3",
            "android.resource://com.andrefrsousa.tools.ministrypad/drawable/bg_report_4"
    };

    /**
     * One random index into backgroundUrls, picked once per process.
     */
    public static int randomIndex = new Random().nextInt(backgroundUrls.length);

    /**
     * The file that Drive restores into and that the database is restored from.
     */
    public static final String backupFilePath = com.garmevan.databasecore.Values.PATH;

    private Values() {
    }
}
