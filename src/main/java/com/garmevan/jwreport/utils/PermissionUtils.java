/*
 * Wraps Android runtime permission handling: checks whether permissions are granted, asks for
 * them, and builds a denial message. The check treats every permission as granted below API 23,
 * since older versions grant permissions at install. The denial message looks up the permission's
 * group label and fills it, with the app name, into a format string, or falls back to a generic
 * error text if the lookup fails.
 */
package com.garmevan.jwreport.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.andrefrsousa.tools.ministrypad.R;
import com.garmevan.jwreport.Logger;

public final class PermissionUtils {

    /**
     * Resolves a permission to its group, since the group label is the name users see in the
     * system permission dialogs.
     */
    private static PermissionGroupInfo getPermissionGroup(PackageManager packageManager,
                                                          String permission) throws PackageManager.NameNotFoundException {
        PermissionInfo permissionInfo = packageManager.getPermissionInfo(permission, 0);
        return packageManager.getPermissionGroupInfo(permissionInfo.group, 0);
    }

    public static String getPermissionDeniedMessage(Context context, String permission) {
        String errorRawMessage = context.getString(R.string.error_permission_denied);
        try {
            String permissionDescription = context.getString(
                    getPermissionGroup(context.getPackageManager(),
                            permission).labelRes);
            // The format string takes the app name first and the group label second.
            return String.format(errorRawMessage,
                    context.getString(R.string.app_name),
                    permissionDescription);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logError("PermissionUtils", "Failed to retrieve error message: "+e.getMessage());
            return context.getString(R.string.error_code_error);
        }
    }

    public static void requestPermissions(Activity activity,
                                          int requestId, String... permissions) {
        // The result arrives later in the activity's onRequestPermissionsResult under requestId,
        // so callers must handle it there.
        ActivityCompat.requestPermissions(activity, permissions, requestId);
    }

    /**
     * Stops at the first missing permission; with no permissions passed it returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            boolean status = isPermissionGranted(context, permission);
            if (!status) return false;
        }
        return true;
    }

    private static boolean isPermissionGranted(Context context, String permission) {
        // Below API 23 permissions are granted at install time, so there is nothing to check at
        // runtime.
        if (!CompatibilityUtils.isAtLeastApi(Build.VERSION_CODES.M)) return true;
        return ActivityCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
