/*
 * Spaces the items of a horizontal list by giving every item after the first a left offset, so the
 * first item sits flush at the start.
 */
package com.evroren.recradio.recycler.holder.horizontal;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalListItemsDecoration extends RecyclerView.ItemDecoration {
    private final int marginSize;

    public HorizontalListItemsDecoration(int marginSize) {
        // Halved with integer division: 16 px gives 8 px gaps, 15 px gives 7.
        this.marginSize = marginSize / 2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position > 0) {
            outRect.left = marginSize;
        }
    }
}
