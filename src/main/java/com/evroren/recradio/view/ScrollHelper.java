/*
 * Static helpers that scroll a RecyclerView to an adapter position, either at once or animated; a
 * null RecyclerView is ignored. The animated form builds a LinearSmoothScroller on the App context
 * that snaps to any edge and can run at a faster fixed speed.
 */
package com.evroren.recradio.view;

import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.App;

public class ScrollHelper {

    public static void scroll(@Nullable RecyclerView recyclerView, int position) {
        if (recyclerView != null) {
            // A layout manager must be attached, since its result is used without a check.
            recyclerView.getLayoutManager().scrollToPosition(position);
        }
    }

    public static void smoothScroll(@Nullable RecyclerView recyclerView, int position) {
        smoothScroll(recyclerView, position, false);
    }

    public static void smoothScroll(@Nullable RecyclerView recyclerView, int position, boolean fast) {
        if (recyclerView != null) {
            RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(App.getContext()) {

                // Used only in fast mode; for example, at 480 dpi this gives 10/480 ≈ 0.021 ms per
                // pixel, so 1000px take about 21ms.
                private static final float MILLISECONDS_PER_INCH = 10f;

                @Override
                public int getVerticalSnapPreference() {
                    // Scrolls only as far as needed to bring the target into view, without
                    // aligning it to the start or the end.
                    return LinearSmoothScroller.SNAP_TO_ANY;
                }

                @Override
                public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    if (fast) {
                        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
                    } else {
                        return super.calculateSpeedPerPixel(displayMetrics);
                    }
                }
            };
            // The target must be set before the scroller is started.
            smoothScroller.setTargetPosition(position);
            recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
        }
    }
}
