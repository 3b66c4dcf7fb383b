/*
 * Streams a URL into a file in the app's files folder on an AsyncTask worker while the UI thread
 * shows a progress bar and a percent label. onPreExecute shows both views at 0%. doInBackground
 * copies the response in 8 KB chunks and publishes a percent only when its whole-number value
 * changes, and onProgressUpdate mirrors that value into both views. onPostExecute passes the
 * Boolean outcome to the listener: success calls downloadComplete, while a non-200 reply or an I/O
 * error calls downloadFailed.
 */
package com.stone.app.dhamma.downloader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads execute(url, fileName) into the app's files folder, showing the percent done, then
 * calls downloadComplete or downloadFailed on the UI thread, from which it is started.
 */
@SuppressWarnings("deprecation")
public class DownloadFileTask extends AsyncTask<String, Integer, Boolean> {

    /** Connect and read timeout in ms. */
    private static final int TIMEOUT = 10000;

    public interface DownloadListener {
        void downloadComplete();

        void downloadFailed();
    }

    private final ProgressBar progressBar;
    private final TextView progressText;
    private final Context context;
    private final DownloadListener listener;

    public DownloadFileTask(ProgressBar progressBar, TextView progressText, Context context,
                            DownloadListener listener) {
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.context = context;
        this.listener = listener;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPreExecute() {
        progressBar.setVisibility(View.VISIBLE);
        progressText.setVisibility(View.VISIBLE);
        progressText.setText("0%");
    }

    /** params: the URL, then the file name. */
    @Override
    protected Boolean doInBackground(String... params) {
        // params[1] names the file. It is resolved before connecting so the catch below can delete
        // it.
        File file = new File(context.getFilesDir(), params[1]);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(params[0]).openConnection();
            try {
                connection.setConnectTimeout(TIMEOUT);
                connection.setReadTimeout(TIMEOUT);
                // A non-200 reply returns before the output stream is opened, so no file is
                // created or overwritten.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return false;
                }
                // This is -1 when the server sends no length. Then every percent computed below is
                // 0, and no progress is published.
                long total = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int percent = 0;
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Multiplying before dividing keeps small steps from rounding to 0: with
                        // total 200000 and done 8192, 819200 / 200000 gives 4.
                        int now = total > 0 ? (int) (done * 100 / total) : 0;
                        // Publishing only when the value changes sends at most one update per
                        // whole percent to the UI thread, not one per chunk.
                        if (now != percent) {
                            percent = now;
                            publishProgress(percent);
                        }
                    }
                }
                return true;
            } finally {
                // This runs after either return above and on an exception, so the connection is
                // released in every case.
                connection.disconnect();
            }
        } catch (IOException e) {
            // A partial file would pass for a whole one.
            file.delete();
            return false;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onProgressUpdate(Integer... values) {
        progressBar.setProgress(values[0]);
        progressText.setText(values[0] + "%");
    }

    @Override
    protected void onPostExecute(Boolean done) {
        if (done) {
            listener.downloadComplete();
        } else {
            listener.downloadFailed();
        }
    }
}
