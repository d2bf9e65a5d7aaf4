// Stand-in for com.devbrackets.android.recyclerext.adapter.ListAdapter (recyclerext, not served by Maven Central).
package com.devbrackets.android.recyclerext.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items. Each change notifies the RecyclerView unless
 * setNotifyOnChange(false) was called, in which case the caller notifies.
 */
public abstract class ListAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    protected List<T> items;
    private boolean notifyOnChange = true;

    public ListAdapter() {
        this(null);
    }

    public ListAdapter(List<T> itemList) {
        items = itemList != null ? itemList : new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /** The item at position, or null when there is none. */
    public T getItem(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    /** Replaces the whole list (a null list counts as empty). */
    public void set(List<T> itemList) {
        items = itemList != null ? itemList : new ArrayList<>();
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void addAll(Collection<? extends T> itemList) {
        int start = items.size();
        items.addAll(itemList);
        if (notifyOnChange) {
            notifyItemRangeInserted(start, itemList.size());
        }
    }

    public void clear() {
        int count = items.size();
        items.clear();
        if (notifyOnChange) {
            notifyItemRangeRemoved(0, count);
        }
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        this.notifyOnChange = notifyOnChange;
    }
}
