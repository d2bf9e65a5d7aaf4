/*
 * Supplies this app's own view bundle factory to the base ad video view and, when shown, pushes
 * the close control down by setting its top margin. The close control is found through the
 * activity's window, so the margin change applies only if a view with that id is already attached
 * there.
 */
package com.evroren.recradio.ad.pelrorio.views;

import util.stubs.StubHolder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.evroren.recradio2.R;
import com.pelrorio.adman.view.IAdmanViewBundleFactory;
import com.pelrorio.adman.view.video.core.BaseAdmanVideoView;

public class CustomAdmanVideoView extends BaseAdmanVideoView {
    private final Activity activity;
    private final IAdmanViewBundleFactory factory;

    public CustomAdmanVideoView(Activity activity) {
        super(activity);
        this.activity = activity;
        // Created once per view, so every call to factory() returns this same instance.
        this.factory = new CustomAdmanVideoViewBindFactory();
    }

    @Override
    public IAdmanViewBundleFactory factory() {
        return factory;
    }

    @Override
    public void show() {
        StubHolder.onShow();

        View close = activity.findViewById(R.id.adman_close);
        // Returns without changes when the activity holds no view with the close id.
        if (close == null) {
            return;
        }

        // The cast requires the close view's parent to give it margin-aware params; any other
        // params type throws ClassCastException here.
        ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams)close.getLayoutParams());
        // Only the top margin changes, to 100 pixels, since setMargins takes pixels rather than
        // dp; left, right and bottom keep their current values.
        layoutParams.setMargins(layoutParams.leftMargin, 100, layoutParams.rightMargin, layoutParams.bottomMargin);
        // Setting the params again makes the view request a new layout, so the new margin takes
        // effect.
        close.setLayoutParams(layoutParams);
    }
}
