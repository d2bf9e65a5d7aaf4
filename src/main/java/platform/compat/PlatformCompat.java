/*
 * Static wrappers that create a bitmap with a given color space, set a configuration's color mode,
 * and build and send an audio focus request. Each forwards its arguments to one framework call.
 */
package platform.compat;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

public abstract class PlatformCompat {

    public static Bitmap createBitmapWithColorSpace(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace cs) {
        // Passes null for the DisplayMetrics argument, so no display density is applied to the new
        // bitmap.
        return Bitmap.createBitmap(null, width, height, config, hasAlpha, cs);
    }

    public static void setColorMode(Configuration target, int colorMode) {
        target.colorMode = colorMode;
    }

    public static void acceptDelayedFocusGain(AudioFocusRequest.Builder builder) {
        // Always sets true; no method here turns it off.
        builder.setAcceptsDelayedFocusGain(true);
    }

    public static void setFocusAudioAttributes(AudioFocusRequest.Builder builder, AudioAttributes attrs) {
        builder.setAudioAttributes(attrs);
    }

    public static void setFocusChangeListener(AudioFocusRequest.Builder builder, AudioManager.OnAudioFocusChangeListener listener, Handler handler) {
        builder.setOnAudioFocusChangeListener(listener, handler);
    }

    public static void requestFocus(AudioManager manager, AudioFocusRequest request) {
        // The result of requestAudioFocus is dropped, so callers cannot tell from here whether
        // focus was granted, delayed or refused.
        manager.requestAudioFocus(request);
    }
}
