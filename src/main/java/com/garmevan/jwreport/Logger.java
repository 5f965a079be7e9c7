/*
 * Sends debug, warning and error messages to Crashlytics at the matching Android log level,
 * prefixing each message with its tag and a vertical bar.
 */
package com.garmevan.jwreport;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

public final class Logger {

    public static void logDebug(String tag, String message) {
        Crashlytics.log(Log.DEBUG, tag, tag + " | " + message);
    }

    public static void logWarning(String tag, String message) {
        Crashlytics.log(Log.WARN, tag, tag + " | " + message);
    }

    public static void logError(String tag, String message) {
        Crashlytics.log(Log.ERROR, tag, tag + " | " + message);
    }
}
