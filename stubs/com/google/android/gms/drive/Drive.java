// Stand-in for the Google Drive Android API, a server: a small working replacement that keeps the app folder in a local directory.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class Drive {

    public static final Scope SCOPE_FILE = new Scope("https://www.googleapis.com/auth/drive.file");
    public static final Scope SCOPE_APPFOLDER = new Scope("https://www.googleapis.com/auth/drive.appdata");
    public static final Api<Void> API = new Api<>("Drive.API");
    public static final DriveApi DriveApi = new DriveApi();
}
