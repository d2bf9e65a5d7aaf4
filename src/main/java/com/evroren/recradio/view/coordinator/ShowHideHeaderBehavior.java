/*
 * Abstract base for headers driven by an AppBarLayout. On each change of the dependency, the child
 * is translated to follow it, one inner view is counter-translated, and one view fades out while
 * another fades in. Fade thresholds derive from the expanded and collapsed heights supplied by
 * subclasses, optionally less the status bar. Inner views are fetched once. Thresholds are
 * computed lazily and recomputed after resetHeight, which setTranslucent calls when the flag
 * changes.
 */
package com.evroren.recradio.view.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evroren.recradio.util.BarsHeightHelper;

public abstract class ShowHideHeaderBehavior extends CoordinatorLayout.Behavior {
    private static final float MAX_ALPHA = 1f;
    private static final float MIN_ALPHA = 0.0f;
    private static final float DEFAULT_SWITCH_ALPHA = 0.8f;
    /**
     * Set on the first change; after that the fetched views are reused and never looked up again.
     */
    boolean inited;
    /**
     * The thresholds are translation values, so they are zero or negative for a header that is
     * taller expanded than collapsed.
     */
    private Integer minHideY = null;
    private Integer minShowY = null;
    private Integer maxShowY = null;
    @Nullable
    private View hideView = null;
    @Nullable
    private View showView = null;
    @Nullable
    private View topTranslate = null;
    private Integer expandedHeight = null;
    private Integer collapsedHeight = null;
    /**
     * When true, the status bar height is taken off the scroll distance that the thresholds derive
     * from.
     */
    private boolean translucent = true;

    public ShowHideHeaderBehavior() {
        super();
    }

    public ShowHideHeaderBehavior(Context context, AttributeSet attrs) {
    }

    public float getSwitchAlpha() {
        return DEFAULT_SWITCH_ALPHA;
    }

    public void setTranslucent(final boolean translucent) {
        if (this.translucent != translucent) {
            this.translucent = translucent;
            // The thresholds depend on this flag, so they must be recomputed.
            resetHeight();
        }
    }

    public abstract int getCollapsedHeight(@NonNull CoordinatorLayout parent, @NonNull View child);

    public abstract int getExpandedHeight(@NonNull View child);

    @Nullable
    public abstract View getTopTranslate(@NonNull View child);

    @Nullable
    public abstract View getHideView(@NonNull View child);

    @Nullable
    public abstract View getShowView(@NonNull View child);

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull final View child, @NonNull View dependency) {
        if (!inited) {
            inited = true;
            hideView = getHideView(child);
            showView = getShowView(child);
            topTranslate = getTopTranslate(child);
        }
        // Only collapsedHeight is checked, so clearing it in resetHeight forces every height and
        // threshold to be recomputed together.
        if (collapsedHeight == null) {
            collapsedHeight = getCollapsedHeight(parent, child);
            expandedHeight = getExpandedHeight(child);
            int statusBarOffset = translucent ? BarsHeightHelper.getStatusBarHeight(child.getContext()) : 0;
            // Example: expanded 300, collapsed 100 and a 24px status bar give scrollDiff -176,
            // minHideY = maxShowY = -140 (truncated from -140.8) and minShowY = -176.
            float scrollDiff = -(expandedHeight - collapsedHeight - statusBarOffset);
            minHideY = (int) (getSwitchAlpha() * scrollDiff);
            maxShowY = (int) (getSwitchAlpha() * scrollDiff);
            minShowY = (int) scrollDiff;
        }

        // The child's translation follows the dependency's bottom edge.
        float y = dependency.getY() - expandedHeight - BarsHeightHelper.getStatusBarHeight(child.getContext()) + dependency.getHeight();

        child.setTranslationY(y);
        if (topTranslate != null) {
            // The opposite translation keeps this view fixed on screen while the child moves.
            topTranslate.setTranslationY(-y);
        }

        // Adjust the alpha of the hiding view accordingly.
        float hideAlpha = y <= minHideY ? MIN_ALPHA : MAX_ALPHA - y / minHideY;
        // With minHideY -140: y 0 gives 1, y -70 gives 0.5, and -140 or below gives 0; positive y
        // gives more than 1, which is clamped.
        if (hideView != null) {
            hideView.setAlpha(validateAlpha(hideAlpha));
        }

        // With maxShowY -140 and minShowY -176: alpha is 0 down to -140, -158 gives 0.5, -176
        // gives 1, and beyond that it is clamped to 1.
        float showAlpha = y > maxShowY ? MIN_ALPHA : (y - maxShowY) / (minShowY - maxShowY);
        if (showView != null) {
            showView.setAlpha(validateAlpha(showAlpha));
        }

        return false;
    }

    /**
     * Clamps to the range 0..1.
     */
    private float validateAlpha(final float alpha) {
        if (alpha > MAX_ALPHA) {
            return MAX_ALPHA;
        } else {
            return Math.max(alpha, MIN_ALPHA);
        }
    }

    public void resetHeight() {
        // The views fetched on the first change are kept; only the heights and thresholds are
        // rebuilt on the next change.
        collapsedHeight = null;
    }
}
