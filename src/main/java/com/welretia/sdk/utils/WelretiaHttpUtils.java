/*
 * Minimal blocking HTTP GET plus a stream-to-text reader; UiHelper reuses read for asset files.
 * Android forbids network calls on the main thread, so newOrder runs httpGet on its own thread.
 */
package com.welretia.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WelretiaHttpUtils {
    /**
     * Returns the body of a GET on url, or null when the server can't be reached or answers
     * with an error.
     */
    public static String httpGet(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Sets 10-second limits on connecting and on each read; going over either throws, and
            // the catch returns null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // getInputStream throws for a status of 400 or above, which is why an error answer
            // gives null and its body is never read.
            try (InputStream in = connection.getInputStream()) {
                return read(in);
            } finally {
                // Runs after the stream has closed, whether the read succeeded or threw.
                connection.disconnect();
            }
        } catch (Exception e) {
            // Every failure, including a malformed URL, collapses to null, so callers can't tell
            // the causes apart.
            return null;
        }
    }

    /**
     * Reads until the end of the stream but does not close in; closing it is the caller's job.
     */
    public static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        // All bytes are decoded at once as UTF-8, so a multi-byte character split across two
        // 4096-byte reads still decodes correctly.
        return out.toString("UTF-8");
    }
}
