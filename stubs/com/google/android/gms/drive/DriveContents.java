// Stand-in for Drive's DriveContents: the bytes of an opened file to read, and a buffer to write new contents into; discarding them closes nothing.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class DriveContents {

    private final byte[] data;
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();

    DriveContents(byte[] data) {
        this.data = data;
    }

    public InputStream getInputStream() {
        return new ByteArrayInputStream(data);
    }

    public OutputStream getOutputStream() {
        return written;
    }

    /** Closes the contents unchanged; the bytes here hold no open file. */
    public void discard(GoogleApiClient client) {
    }

    void writeTo(OutputStream out) throws IOException {
        written.writeTo(out);
    }
}
