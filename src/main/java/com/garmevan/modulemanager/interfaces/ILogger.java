package com.garmevan.modulemanager.interfaces;

/**
 * Where a module's log lines go; the app hands one to the modules it starts.
 */
public interface ILogger {

    void log(String tag, String message);
}
