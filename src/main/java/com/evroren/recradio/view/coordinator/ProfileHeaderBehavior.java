/*
 * Configures the shared show/hide header logic for a header that tracks the AppBarLayout, with
 * heights from dimension resources. Within the child, the view with id top_container is
 * counter-translated, hide_container fades out and collapsing_title_small fades in, using the
 * default switch alpha.
 */
package com.evroren.recradio.view.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evroren.recradio2.R;

import io.reactivex.annotations.Nullable;

public class ProfileHeaderBehavior extends ShowHideHeaderBehavior {

    public ProfileHeaderBehavior() {
        super();
    }

    public ProfileHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // The AppBarLayout is the dependency whose position drives the translation and fades.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public int getCollapsedHeight(@NonNull CoordinatorLayout parent, @NonNull View child) {
        // Read once and cached by the base class until resetHeight clears it.
        return child.getContext().getResources().getDimensionPixelSize(R.dimen.profile_collapsed_header_height);
    }

    @Override
    public int getExpandedHeight(@NonNull View child) {
        return child.getContext().getResources().getDimensionPixelSize(R.dimen.profile_header_height);
    }

    @Override
    @Nullable
    public View getHideView(@NonNull View child) {
        // Null if the id is absent, in which case the base class skips fading out.
        return child.findViewById(R.id.hide_container);
    }

    @Nullable
    @Override
    public View getShowView(@NonNull View child) {
        return child.findViewById(R.id.collapsing_title_small);
    }

    @Nullable
    @Override
    public View getTopTranslate(@NonNull View child) {
        // Kept still on screen by the base class's opposite translation.
        return child.findViewById(R.id.top_container);
    }
}
