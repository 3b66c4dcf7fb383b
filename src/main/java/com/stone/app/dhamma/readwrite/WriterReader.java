/*
 * Writes and reads whole texts as UTF-8 files in the app's private files folder. Failures are
 * logged under TAG instead of thrown: the caller of a failed write is not told, and a failed read
 * gives an empty string.
 */
package com.stone.app.dhamma.readwrite;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Keeps texts as UTF-8 files in the app's internal files folder (Context.getFilesDir()).
 */
public class WriterReader {

    private static final String TAG = "WriterReader";

    public void writeToInternalStorage(Context context, String fileName, String text) {
        // MODE_PRIVATE replaces any existing content of the file instead of appending to it.
        try (OutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(TAG, "Cannot write " + fileName, e);
        }
    }

    /** Returns the file's text, or "" when it can't be read. */
    public String readFromInternalStorage(Context context, String fileName) {
        try (InputStream in = context.openFileInput(fileName)) {
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                text.write(buffer, 0, n);
            }
            return text.toString("UTF-8");
        } catch (IOException e) {
            Log.e(TAG, "Cannot read " + fileName, e);
            return "";
        }
    }

    /**
     * Looks in the same folder the other two methods use. It gives false for a missing file and
     * for a directory.
     */
    public boolean doesFileExit(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName).isFile();
    }
}
