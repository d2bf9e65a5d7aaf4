/*
 * Static one-call wrappers around Android framework constructors and setters for media recording,
 * content info, scroll capture, view translation and render effects. Each forwards its arguments
 * unchanged and returns whatever the framework call returns, so callers build and configure these
 * objects through this class. It holds no state.
 */
package app.dispatch;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.media.MediaRecorder;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

public abstract class PlatformFactory {

    public static MediaRecorder newMediaRecorder(Context context) {
        return new MediaRecorder(context);
    }

    /**
     * source is passed straight to the ContentInfo.Builder constructor.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static ScrollCaptureTarget newScrollCaptureTarget(View view, Rect localRect, Point positionInWindow, ScrollCaptureCallback callback) {
        return new ScrollCaptureTarget(view, localRect, positionInWindow, callback);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static TranslationResponseValue getTranslatedText(ViewTranslationResponse response) {
        // Reads the entry stored under the text key, the same key setTranslationText writes.
        return response.getValue("android:text");
    }

    /**
     * The long is passed as the virtual child id of the view named by viewId.
     */
    public static ViewTranslationRequest.Builder newTranslationRequestBuilder(AutofillId viewId, long id) {
        return new ViewTranslationRequest.Builder(viewId, id);
    }

    public static void setTranslationText(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        // Uses the same "android:text" key that getTranslatedText reads back.
        builder.setValue("android:text", value);
    }

    // Does nothing.
    public static void noOp() {
    }

    /**
     * A null effect removes any effect set on the node before.
     */
    public static void setRenderEffect(RenderNode node, RenderEffect effect) {
        node.setRenderEffect(effect);
    }
}
