package com.stone.app.dhamma.downloader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Fetches a text as UTF-8 on a background thread and reports to its listener on that thread.
 */
public class TextDownloader {

    /** Connect and read timeout in ms. */
    private static final int TIMEOUT = 10000;

    public interface DownloadListener {
        void onDownloadComplete(String text);

        /** A timeout fails with the message "Cto"; any other failure has a message of its own. */
        void onDownloadFailed(Exception e);
    }

    public void downloadText(String url, DownloadListener listener) {
        new Thread(() -> {
            String text;
            try {
                text = fetch(url);
            } catch (SocketTimeoutException e) {
                listener.onDownloadFailed(new Exception("Cto", e));
                return;
            } catch (Exception e) {
                listener.onDownloadFailed(e.getMessage() == null ? new Exception(e.toString(), e) : e);
                return;
            }
            listener.onDownloadComplete(text);
        }).start();
    }

    private String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    text.write(buffer, 0, n);
                }
                return text.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
