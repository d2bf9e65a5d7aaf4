/*
 * Handles the landscape outro image that preloadBlurImage downloads. On success it blurs the
 * bitmap, recycles the downloaded original and posts the blurred copy to the main looper. There
 * the copy becomes the view's landscapeBlur, which showBlur draws in landscape orientation; a
 * failure leaves the field unchanged.
 */
package com.pelrorio.adman.view.video.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.pelrorio.adman.IAdman;
import com.pelrorio.core.net.ICallback;

import jp.wasabeef.picasso.transformations.BlurTransformation;

class BaseAdmanVideoView$3 implements ICallback<Bitmap> {
    public BaseAdmanVideoView$3(BaseAdmanVideoView this$) {
        this.this$ = this$;
    }

    @Override
    public void onFail(Throwable reason) {
        String tag = BaseAdmanVideoView.TAG;
    }

    @Override
    public void onSuccess(Bitmap bitmap) {
        String tag = BaseAdmanVideoView.TAG;
        IAdman adman = this$.getAdman();
        // Without an adman or its context, no blur is made and landscapeBlur keeps its previous
        // value.
        if (adman == null || adman.getContext() == null) {
            return;
        }

        BlurTransformation transformation = new BlurTransformation(adman.getContext(), 100, 1);
        Bitmap landscapeBlack = transformation.transform(bitmap);
        // Only the blurred copy is kept; the downloaded source is recycled as soon as the copy
        // exists.
        if (bitmap != null && !bitmap.isRecycled()) bitmap.recycle();

        // Posting keeps the field write on the main thread, where showBlur reads it.
        new Handler(Looper.getMainLooper()).post(() -> applyLandscapeBlur(landscapeBlack));
    }

    final BaseAdmanVideoView this$;

    private void applyLandscapeBlur(Bitmap landscapeBlur) {
        if (this$.landscapeBlur != null && !this$.landscapeBlur.isRecycled()) {
            this$.landscapeBlur = null;
        }

        this$.landscapeBlur = landscapeBlur;
    }
}
