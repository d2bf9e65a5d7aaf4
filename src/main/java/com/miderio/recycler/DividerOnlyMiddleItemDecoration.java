/*
 * Paints a divider drawable in the gaps between visible RecyclerView children, starting at a given
 * child index and skipping the gap after the last child. getItemOffsets reserves the divider's
 * size after every child. onDraw has the drawer compute each child's divider rectangle into one
 * reused Rect, then draws the drawable there. The constructor builds a vertical drawer, so
 * dividers run across the list's width under each child.
 */
package com.miderio.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unused")
public class DividerOnlyMiddleItemDecoration extends RecyclerView.ItemDecoration {

    public final DividerDrawer drawer;

    public final Drawable divider;
    /**
     * First child index that gets a divider drawn; earlier children still get the reserved space
     * from getItemOffsets.
     */
    public final int startIndex;

    public DividerOnlyMiddleItemDecoration(final FragmentActivity activity,
                                           @DrawableRes final int dividerId,
                                           final int startIndex) {
        this.startIndex = startIndex;
        this.divider = activity.getResources().getDrawable(dividerId);
        this.drawer = new VerticalDividerDrawer(divider, LinearLayoutManager.VERTICAL);
    }

    // ********************************************************************************************************
    // public methods
    // ********************************************************************************************************

    @Override
    public final void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent,
                               final RecyclerView.State state) {
        // Reserves the intrinsic width on the right for horizontal orientation, and otherwise the
        // intrinsic height at the bottom.
        if (drawer.orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }

    @Override
    public final void onDraw(final Canvas canvas, final RecyclerView parent, final RecyclerView.State state) {
        // The last child gets no divider below it
        for (int i = startIndex; i < parent.getChildCount() - 1; i++) {
            // Indexes count attached child views, not adapter positions; with five children and
            // startIndex 1, dividers follow children 1, 2 and 3.
            drawer.computeBounds(parent.getChildAt(i), parent);
            final Drawable drawable = drawer.drawable;
            // setBounds copies the shared Rect, which the next computeBounds call overwrites.
            drawable.setBounds(drawer.bounds);
            drawable.draw(canvas);
        }
    }

    public static class VerticalDividerDrawer extends DividerDrawer {

        public VerticalDividerDrawer(final Drawable divider, final int orientation) {
            super(divider, orientation);
        }

        @Override
        public final void computeBounds(final View view, final RecyclerView parent) {
            // Spans the parent's width inside its padding and starts just below the child's bottom
            // edge plus its bottom margin, one intrinsic height tall.
            RecyclerView.LayoutParams params = ((RecyclerView.LayoutParams) view.getLayoutParams());

            bounds.left = parent.getPaddingLeft();
            bounds.right = parent.getWidth() - parent.getPaddingRight();

            bounds.top = view.getBottom() + params.bottomMargin;
            bounds.bottom = bounds.top + drawable.getIntrinsicHeight();
        }
    }

    public static class HorizontalDividerDrawer extends DividerDrawer {

        protected HorizontalDividerDrawer() {
            super(null, 0);
        }

        @Override
        public final void computeBounds(final View view, final RecyclerView parent) {
            // Spans the parent's height inside its padding and starts just right of the child's
            // right edge plus its right margin.
            RecyclerView.LayoutParams params = ((RecyclerView.LayoutParams) view.getLayoutParams());

            bounds.top = parent.getPaddingTop();
            bounds.bottom = parent.getHeight() - parent.getPaddingBottom();

            bounds.left = view.getRight() + params.rightMargin;
            bounds.right = bounds.left + drawable.getIntrinsicHeight();
        }
    }

    /**
     * Turns a child view into the rectangle of the divider that follows it, writing the result
     * into the reusable bounds; orientation is compared with LinearLayoutManager constants.
     */
    public abstract static class DividerDrawer {

        public final Drawable drawable;
        public final Rect bounds = new Rect();
        public final int orientation;

        public DividerDrawer(@Nullable final Drawable divider, final int orientation) {
            this.orientation = orientation;
            this.drawable = divider;
        }

        public abstract void computeBounds(final View child, final RecyclerView parent);
    }
}
