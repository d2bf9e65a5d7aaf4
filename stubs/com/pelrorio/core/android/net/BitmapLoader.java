// Stand-in for com.pelrorio.core.android.net.BitmapLoader (the renamed audio/video ad SDK; its other classes are in src/main/java).
package com.pelrorio.core.android.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelrorio.core.net.ICallback;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads and decodes an image on a background thread. */
public class BitmapLoader {
    public void GET(String url, ICallback<Bitmap> callback) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10_000);
                connection.setReadTimeout(10_000);
                int code = connection.getResponseCode();
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + " for " + url);
                }
                Bitmap bitmap;
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap == null) {
                    throw new IOException("Not an image: " + url);
                }
                callback.onSuccess(bitmap);
            } catch (Throwable e) {
                callback.onFail(e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "BitmapLoader").start();
    }
}
