/*
 * Configures the shared show/hide header logic for a header that tracks the AppBarLayout, with
 * heights from dimension resources. Within the child, the view with id header_back_container is
 * counter-translated, hide_container fades out and small_title fades in, using the default switch
 * alpha.
 */
package com.evroren.recradio.view.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio2.R;

public class PodcastHeaderBehavior extends ShowHideHeaderBehavior {

    public PodcastHeaderBehavior() {
        super();
    }

    public PodcastHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public View getTopTranslate(@NonNull View child) {
        // The base class translates this view opposite to the child, so it stays in place on
        // screen while the header moves.
        return child.findViewById(R.id.header_back_container);
    }

    @Override
    public int getExpandedHeight(@NonNull View child) {
        return child.getContext().getResources().getDimensionPixelSize(R.dimen.podcast_header_height);
    }

    @Override
    public int getCollapsedHeight(@NonNull CoordinatorLayout parent, @NonNull View child) {
        // Read once and cached by the base class until resetHeight clears it.
        return child.getContext().getResources().getDimensionPixelSize(R.dimen.podcast_collapsed_header_height);
    }

    @Override
    public View getHideView(@NonNull View child) {
        return child.findViewById(R.id.hide_container);
    }

    @Override
    public View getShowView(@NonNull View child) {
        // Null if the id is absent, in which case the base class skips fading in.
        return child.findViewById(R.id.small_title);
    }
}
