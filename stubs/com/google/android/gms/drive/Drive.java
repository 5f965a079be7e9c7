// Stand-in for the Google Drive Android API, a server: a small working replacement that keeps the app folder in a local directory.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class Drive {

    /** SCOPE_FILE */
    public static final Scope b = new Scope("https://www.googleapis.com/auth/drive.file");
    /** SCOPE_APPFOLDER */
    public static final Scope c = new Scope("https://www.googleapis.com/auth/drive.appdata");
    /** API */
    public static final Api<Void> d = new Api<>("Drive.API");
    /** DriveApi */
    public static final DriveApi f = new DriveApi();
}
