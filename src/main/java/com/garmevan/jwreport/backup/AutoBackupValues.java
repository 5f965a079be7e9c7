/*
 * Holds the request code for the backup alarm's PendingIntent, computed once from a fixed string's
 * hash.
 */
package com.garmevan.jwreport.backup;

public final class AutoBackupValues {

    public static final int requestCode = "JWAutoBackupService".hashCode();
}
