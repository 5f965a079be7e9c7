/*
 * Holds one process-wide ILogger set by setLogger and forwards each log call to it; logging before
 * a logger is set throws.
 */
package com.garmevan.databasecore;

import com.garmevan.modulemanager.interfaces.ILogger;

public class Logger {
    private static ILogger logger;

    public static void setLogger(ILogger loggerInstance) {
        logger = loggerInstance;
    }

    public static void log(String tag, String log) {
        if (logger == null) {
            throw new RuntimeException("You need to call init in your application.");
        }
        logger.log(tag, log);
    }

}
