package com.garmevan.modulemanager.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File copies that log a failure instead of throwing it. The streams the callers pass stay open.
 */
public final class FileUtils {

    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    /**
     * Copies src over dst.
     */
    public static void copyFile(File src, File dst) {
        try (InputStream in = new FileInputStream(src)) {
            copyStreamToFile(in, dst);
        } catch (IOException e) {
            Log.e(TAG, "copyFile. Cannot read " + src, e);
        }
    }

    /**
     * A null src, as when no backup file could be made, copies nothing.
     */
    public static void copyFileToStream(File src, OutputStream out) {
        if (src == null) {
            Log.e(TAG, "copyFileToStream. No file to copy");
            return;
        }
        try (InputStream in = new FileInputStream(src)) {
            copy(in, out);
        } catch (IOException e) {
            Log.e(TAG, "copyFileToStream. Cannot copy " + src, e);
        }
    }

    /**
     * Writes everything the stream gives into dst, replacing what dst held.
     */
    public static void copyStreamToFile(InputStream in, File dst) {
        try (OutputStream out = new FileOutputStream(dst)) {
            copy(in, out);
        } catch (IOException e) {
            Log.e(TAG, "copyStreamToFile. Cannot write " + dst, e);
        }
    }

    /**
     * Creates a new empty JPEG file in the public Pictures directory, for the camera to write
     * into, e.g. Pictures/JPEG_20240131_093000_123.jpg. The directory is built from the external
     * storage root, as the FileProvider's external-path is; on a device it is the same as
     * getExternalStoragePublicDirectory(DIRECTORY_PICTURES).
     */
    public static File createImageFile() {
        File directory = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        directory.mkdirs();
        String prefix = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_";
        try {
            return File.createTempFile(prefix, ".jpg", directory);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot create an image file in " + directory, e);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
    }
}
