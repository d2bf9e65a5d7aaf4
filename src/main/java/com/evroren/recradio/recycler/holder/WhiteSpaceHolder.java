/*
 * Draws a blank spacer row whose height, background colour and grid span all come from the bound
 * item's data.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.evroren.recradio.recycler.data.WhiteSpaceData;
import com.evroren.recradio.recycler.item.WhiteSpaceItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;

public class WhiteSpaceHolder extends BaseViewHolder<WhiteSpaceItem> {
    @BindView(R.id.whitespace)
    View whitespace;

    public WhiteSpaceHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(@NonNull WhiteSpaceItem item) {
        super.setItem(item);
        WhiteSpaceData whiteSpaceData = item.getData();
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Full span is set only when the parent list is a staggered grid, as other layout managers
        // give rows other params; setting the params back makes the change count at the next
        // layout.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(whiteSpaceData.staggeredGridSpan);
            itemView.setLayoutParams(layoutParams);
        }
        layoutParams = whitespace.getLayoutParams();
        // The height goes on the inner whitespace view rather than the row; a spacePx of 0 leaves
        // that view with no height.
        layoutParams.height = whiteSpaceData.spacePx;
        whitespace.setLayoutParams(layoutParams);
        whitespace.setBackgroundColor(whiteSpaceData.color);
    }
}
