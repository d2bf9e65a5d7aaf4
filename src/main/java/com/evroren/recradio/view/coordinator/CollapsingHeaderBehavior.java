/*
 * Configures the shared show/hide header logic for a header that tracks the AppBarLayout. Heights
 * come from dimension resources. Within the child, the view with id top_container is
 * counter-translated, collapsing_title fades out and collapsing_title_small fades in, using the
 * default switch alpha.
 */
package com.evroren.recradio.view.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio2.R;

public class CollapsingHeaderBehavior extends ShowHideHeaderBehavior {

    public CollapsingHeaderBehavior() {
        super();
    }

    public CollapsingHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Any AppBarLayout sibling becomes the dependency whose movement drives the child.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public int getCollapsedHeight(@NonNull CoordinatorLayout parent, @NonNull View child) {
        // The base class reads this once and caches it until resetHeight.
        return child.getContext().getResources().getDimensionPixelSize(R.dimen.collapsed_header_height);
    }

    @Nullable
    @Override
    public View getHideView(@NonNull View child) {
        // Looked up once on the first change; if the id is absent, null is returned and the base
        // class skips fading.
        return child.findViewById(R.id.collapsing_title);
    }

    @Override
    public int getExpandedHeight(@NonNull View child) {
        return child.getContext().getResources().getDimensionPixelSize(R.dimen.collapsing_header_height);
    }

    @Nullable
    @Override
    public View getTopTranslate(@NonNull View child) {
        return child.findViewById(R.id.top_container);
    }

    @Nullable
    @Override
    public View getShowView(@NonNull View child) {
        return child.findViewById(R.id.collapsing_title_small);
    }
}
