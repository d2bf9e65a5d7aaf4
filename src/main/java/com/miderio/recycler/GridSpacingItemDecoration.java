/*
 * Spreads a fixed spacing between the columns of a grid so the columns keep nearly equal content
 * width, and adds the same spacing above every row after the first. The span count is re-read from
 * the layout manager on each call, and any manager that is not a grid counts as one span.
 */
package com.miderio.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;

    @Override
    public final void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position is treated as position 1.
        if (position == RecyclerView.NO_POSITION) {
            position = 1;
        }

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else {
            spanCount = 1;
        }

        if (position != RecyclerView.NO_POSITION) {
            // With 3 spans and spacing 30, columns 0, 1 and 2 get left/right insets of 0/20, 10/10
            // and 20/0, so each gap between neighbouring columns totals 30.
            int column = position % spanCount;

            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
