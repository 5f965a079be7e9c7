// Part of the Google Drive stand-in: the result of every Drive call, with its Status and value.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import java.io.IOException;

final class DriveResult implements DriveApi.DriveContentsResult, DriveApi.DriveIdResult, DriveApi.MetadataBufferResult, DriveFolder.DriveFileResult {

    interface Call {
        Object run() throws IOException;
    }

    private final Status status;
    private final Object value;

    private DriveResult(Status status, Object value) {
        this.status = status;
        this.value = value;
    }

    /**
     * Runs a Drive call. While nobody is signed in (no Firebase user) it answers "sign-in required"
     * (SIGN_IN_REQUIRED); an I/O failure answers "internal error" (INTERNAL_ERROR).
     */
    static DriveResult of(Call call) {
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            return new DriveResult(new Status(CommonStatusCodes.SIGN_IN_REQUIRED, "Sign-in required"), null);
        }
        try {
            return new DriveResult(new Status(CommonStatusCodes.SUCCESS, "Success"), call.run());
        } catch (IOException e) {
            return new DriveResult(new Status(CommonStatusCodes.INTERNAL_ERROR, e.toString()), null);
        }
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public DriveContents getDriveContents() {
        return (DriveContents) value;
    }

    @Override
    public DriveId getDriveId() {
        return (DriveId) value;
    }

    @Override
    public MetadataBuffer getMetadataBuffer() {
        return (MetadataBuffer) value;
    }
}
