// Stand-in for com.miderio.recycler.adapter.BaseEndlessAdapter (the renamed recycler kit).
package com.miderio.recycler.adapter;

import androidx.annotation.NonNull;

import com.miderio.recycler.holder.BaseViewHolder;
import com.miderio.recycler.item.BaseItem;

import java.util.List;

/**
 * A BaseAdapter that shows an "empty" row in place of an empty list, once one is set, and tells
 * each holder when it is recycled.
 */
public abstract class BaseEndlessAdapter extends BaseAdapter {
    private BaseItem emptyItem;

    public BaseEndlessAdapter(List list, int headerSize) {
        super(list, headerSize);
    }

    /** The row shown while the list is empty; null shows nothing. */
    public void setEmptyItem(BaseItem emptyItem) {
        boolean wasShown = isEmptyItemShown();
        this.emptyItem = emptyItem;
        if (wasShown || isEmptyItemShown()) {
            notifyDataSetChanged();
        }
    }

    private boolean isEmptyItemShown() {
        return emptyItem != null && mList.isEmpty();
    }

    @Override
    public int getItemCount() {
        return isEmptyItemShown() ? 1 : super.getItemCount();
    }

    @Override
    public BaseItem getItem(int pos) {
        return isEmptyItemShown() ? emptyItem : super.getItem(pos);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        holder.onViewRecycled();
    }
}
