/*
 * Sets per-item offsets for a station grid whose items are drawn scale times their cell size,
 * using negative side offsets so enlarged items overlap their neighbours. The cell is width minus
 * two outer margins, split into columnCount parts, and padding is the extra size that scale adds.
 * The first three grid positions, counted after an optional full-span first item, get a fixed
 * arrangement; later rows are placed by position modulo columnCount.
 */
package com.evroren.recradio.activity.main.fragment.radios.page;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.adapter.BaseAdapter;

public class RadioItemsDecoration extends RecyclerView.ItemDecoration {

    private final int width;
    private final float scale;
    private final int columnCount;
    private final boolean firstIsFullSpan;
    private final float textHeight;
    private final float margin;
    private final float onePartMargin;

    public RadioItemsDecoration(
            int width,
            float scale,
            int columnCount,
            boolean firstIsFullSpan,
            @NonNull Context context
    ) {
        this.width = width;
        this.scale = scale;
        this.columnCount = columnCount;
        this.firstIsFullSpan = firstIsFullSpan;
        textHeight = context.getResources().getDimension(R.dimen.radio_item_text_height)
                + context.getResources().getDimension(R.dimen.margin_medium);
        margin = context.getResources().getDimension(R.dimen.margin_big);
        // The outer margin's share per column; for example, a margin of 48 over 3 columns gives
        // 16.
        onePartMargin = margin / columnCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        // Worked example: width 1080, margin 48 and 3 columns give a cell of 328; scale 1.5 then
        // gives padding 164, half-padding 82 and totalHeight 492.
        float originalSize = (width - (margin * 2)) / columnCount;
        float padding = (scale - 1) * originalSize;
        float paddingDownHalf = padding / 2;
        float totalHeight = originalSize * scale;

        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter instanceof BaseAdapter) {
            BaseAdapter baseAdapter = (BaseAdapter) adapter;
            Object item = baseAdapter.getItem(position);
            // Empty placeholder items get no offsets.
            if (item instanceof EmptyItem) {
                return;
            }
        }

        // The shift turns the full-span first item into -1, so it is skipped below and grid items
        // start at 0.
        if (firstIsFullSpan) {
            position--;
        }
        // After the shift, the item at itemCount minus 2 also gets no offsets.
        if (position == -1 || position == parent.getAdapter().getItemCount() - 2) {
            return;
        }
        // In the first row, 0 is pinned left and 2 right, each pulled inward by padding plus
        // onePartMargin (-(164+16) = -180 in the example). Position 1 is pushed down by
        // totalHeight, with both sides at -(82-16) = -66.
        if (position == 0) {
            outRect.left = (int) margin;
            outRect.right = (int) -(padding + onePartMargin);
        } else if (position == 1) {
            outRect.top = (int) totalHeight;
            outRect.left = outRect.right = (int) -(paddingDownHalf - onePartMargin);
        } else if (position == 2) {
            outRect.left = (int) -(padding + onePartMargin);
            outRect.right = (int) margin;
        } else {
            // Later rows drop by totalHeight minus the text height. A remainder of 0 pins left, 1
            // pins right and 2 centres; larger remainders get no side offsets.
            outRect.top = (int) (totalHeight - textHeight);
            int positionPart = position % columnCount;
            if (positionPart == 0) {
                outRect.left = (int) margin;
                outRect.right = (int) -(padding + onePartMargin);
            } else if (positionPart == 1) {
                outRect.left = (int) -(padding + onePartMargin);
                outRect.right = (int) margin;
            } else if (positionPart == 2) {
                outRect.left = outRect.right = (int) -(paddingDownHalf - onePartMargin);
            }
        }
    }

}
