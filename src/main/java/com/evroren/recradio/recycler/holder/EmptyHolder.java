/*
 * Shows an empty-state message row. Each item's staggeredGridSpan flag decides whether the row
 * spans all staggered-grid columns, and the item's data becomes the title text.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;

public class EmptyHolder extends BaseViewHolder<EmptyItem> {

    @BindView(R.id.title)
    TextView title;

    public EmptyHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void setItem(@NonNull final EmptyItem item) {
        super.setItem(item);


        // Here the flag can be false, so a reused row that was full-span is set back to a single
        // column. Setting the params again makes the grid apply the change.
        final ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(item.staggeredGridSpan);
            itemView.setLayoutParams(lp);
        }

        title.setText(item.getData());
    }
}
