/*
 * Fades the child in as the AppBarLayout scrolls up. It is fully transparent while the app bar is
 * expanded and fully opaque once the app bar's bottom edge reaches the child's height.
 */
package com.evroren.recradio.view.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class OverlayBehavior extends CoordinatorLayout.Behavior {
    private static final float MIN_ALPHA = 0.0f;

    public OverlayBehavior() {
        super();
    }

    public OverlayBehavior(final Context context, final AttributeSet attrs) {
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull final CoordinatorLayout parent, final View child, final View dependency) {
        float childHeight = (float) child.getHeight();
        // The range over which the fade runs: the app bar's height minus the child's height.
        float distanceToScroll = (float) dependency.getHeight() - childHeight;
        float currentTop = (float) dependency.getHeight() + dependency.getY();
        float currentTopWithoutChild = currentTop - childHeight;

        // Example: app bar height 600 and child height 100 give 0 for Y 0 (ratio 1), 0.5 for Y
        // -250 (ratio 0.5) and 1 for Y -500.
        float ratio = currentTopWithoutChild / distanceToScroll;

        float alpha = 1f - ratio;

        if (alpha > 1f) {
            alpha = 1f;
        }

        if (alpha < 0f) {
            alpha = 0f;
        }

        child.setAlpha(alpha);
        // False reports that the child's size and position were not changed; only its alpha was.
        return false;
    }
}
