/*
 * Callback reporting whether a Drive backup or restore action succeeded.
 */
package com.garmevan.jwreport.google;

public interface IGoogleDriveActionCallback {
    void onActionTerminated(boolean success);
}
