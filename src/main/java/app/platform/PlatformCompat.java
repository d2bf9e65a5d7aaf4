/*
 * Places three single platform calls behind static methods: creating a MediaPlayer bound to a
 * Context, adding one visible line's bounds to a CursorAnchorInfo builder, and accepting stylus
 * handwriting delegation for a view.
 */
package app.platform;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public abstract class PlatformCompat {

    public static MediaPlayer createMediaPlayer(Context context) {
        return new MediaPlayer(context);
    }

    public static void addLineBounds(CursorAnchorInfo.Builder builder, float left, float top, float right, float bottom) {
        builder.addVisibleLineBounds(left, top, right, bottom);
    }

    public static void delegateStylusHandwriting(InputMethodManager inputMethodManager, View view) {
        inputMethodManager.acceptStylusHandwritingDelegation(view);
    }
}
