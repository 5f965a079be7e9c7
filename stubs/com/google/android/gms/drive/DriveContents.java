// Stand-in for Drive's DriveContents: the bytes of an opened file to read, and a buffer to write new contents into.
package com.google.android.gms.drive;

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

    void writeTo(OutputStream out) throws IOException {
        written.writeTo(out);
    }
}
