/*
 * Builds the backup paths on external storage: a RealmBackup directory and, inside it, the
 * database_backup.realm file that RealmManager reads and writes.
 */
package com.garmevan.databasecore;

import android.os.Environment;

import java.io.File;

public class Values {

    static final String BACKUP_DIRECTORY =
            Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + File.separator
                    + "RealmBackup";

    public static final String PATH = BACKUP_DIRECTORY
            + File.separator
            + "database_backup.realm";

}
