/*
 * Adapts a mutable list of BaseItem objects to a RecyclerView, where each view type is an index
 * into a list of delegates that create and bind holders. getTypeMap maps each delegate's item
 * class to its index. That map and the delegate list must be installed through setTypeMap and
 * setRecyclerDelegateList before the view asks for types, since getItemViewType reads the map
 * directly. Each mutating method changes mList first, then sends a fine-grained notification only
 * when the adapter count still matches the list size, and a full refresh otherwise.
 */
package com.miderio.recycler.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miderio.recycler.BaseRecyclerDelegate;
import com.miderio.recycler.holder.BaseViewHolder;
import com.miderio.recycler.item.BaseItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<BaseRecyclerDelegate> mRecyclerDelegateList = new ArrayList<>();
    /**
     * Holds the caller's list object itself rather than a copy, so changes made elsewhere show up
     * here without any notification.
     */
    protected final List<BaseItem> mList;

    private Map<Class<? extends BaseItem>, Integer> mTypeMap;

    /**
     * Number of leading items that replaceList keeps in place.
     */
    private int mHeaderSize;

    // ********************************************************************************************************
    // constructor
    // ********************************************************************************************************

    public BaseAdapter(final List list, final int headerSize) {
        this.mList = list;
        this.mHeaderSize = headerSize;
    }

    // ********************************************************************************************************
    // public methods
    // ********************************************************************************************************

    public void addItems(final List<BaseItem> items) {
        // The count is checked before and after the change, so an overridden getItemCount that
        // differs from the list size falls back to a full refresh; adding three items to four
        // gives a range insert of (4, 3).
        final boolean atTheEnd = mList.size() == getItemCount();
        final int start = mList.size();
        mList.addAll(items);

        if (atTheEnd && mList.size() == getItemCount()) {
            notifyItemRangeInserted(start, items.size());
        } else {
            notifyDataSetChanged();
        }
    }

    public BaseItem getItem(final int pos) {
        return mList.get(pos);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(final int position) {
        final BaseItem item = getItem(position);
        // Lookup uses the exact runtime class, so a subclass with no entry of its own gets type 0,
        // the first delegate.
        if (mTypeMap.containsKey(item.getClass())) {
            return mTypeMap.get(item.getClass());
        }

        return 0;
    }

    public List<BaseItem> getList() {
        return mList;
    }

    public Map<Class<? extends BaseItem>, Integer> getTypeMap(final List<BaseRecyclerDelegate> recyclerDelegateList) {
        final Map<Class<? extends BaseItem>, Integer> typeMap = new HashMap<>();
        final int size = recyclerDelegateList.size();
        for (int i = 0; i < size; i++) {
            final BaseRecyclerDelegate recyclerDelegate = recyclerDelegateList.get(i);
            // A delegate's list index becomes its view type; a later delegate with the same item
            // class replaces an earlier one.
            typeMap.put(recyclerDelegate.itemClass, i);
        }

        return typeMap;
    }

    public void insertItems(final int position, final List<BaseItem> addList) {
        final boolean atTheEnd = mList.size() == getItemCount();
        mList.addAll(position, addList);

        if (atTheEnd && mList.size() == getItemCount()) {
            notifyItemRangeInserted(position, addList.size());
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        final BaseRecyclerDelegate recyclerDelegate = mRecyclerDelegateList.get(getItemViewType(position));
        // Class.cast throws ClassCastException if the holder or item does not match the delegate's
        // declared classes.
        recyclerDelegate.holderClass.cast(holder).setItem(recyclerDelegate.itemClass.cast(getItem(position)));
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return mRecyclerDelegateList.get(viewType).createViewHolder(parent);
    }

    public void onItemMoveFunc(final int fromPosition, final int toPosition) {
        // Adjacent swaps shift the items between the two positions by one; moving 1 to 3 turns [a,
        // b, c, d] into [a, c, d, b].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mList, i, i - 1);
            }
        }

        notifyItemMoved(fromPosition, toPosition);
    }

    public boolean removeItem(final BaseItem item) {
        // indexOf matches by equals, and only the first match is removed.
        final int position = mList.indexOf(item);
        if (position != -1) {
            mList.remove(position);
            if (mList.size() == getItemCount()) {
                notifyItemRemoved(position);
            } else {
                notifyDataSetChanged();
            }

            return true;
        }

        return false;
    }

    public boolean removeItems(final List<BaseItem> removeList) {
        boolean allRemoved = true;
        int minPos = -1;
        int lastPos = 0;
        boolean inSequence = true;

        int number = 0;
        for (int i = 0; i < removeList.size(); i++) {
            final BaseItem item = removeList.get(i);
            final int position = mList.indexOf(item);
            if (position != -1) {
                number++;

                // Each position is looked up after the earlier removals, so a contiguous block
                // removed in order keeps hitting the same index: removing [b, c] from [a, b, c, d]
                // finds both at 1 and gives a range removal of (1, 2).
                mList.remove(position);
                if (minPos == -1) {
                    minPos = position;
                }

                if (i == 0 || lastPos == position) {
                    lastPos = position;
                } else {
                    inSequence = false;
                    lastPos = 0;
                }
            } else {
                allRemoved = false;
            }
        }

        if (inSequence && mList.size() == getItemCount()) {
            notifyItemRangeRemoved(minPos, number);
        } else {
            notifyDataSetChanged();
        }

        return allRemoved;
    }

    public void replaceItems(final int position,
                             @NonNull final List<BaseItem> addList,
                             @NonNull final List<BaseItem> removeList) {
        // Removal runs first, so position refers to indices in the list after the removal.
        removeItems(removeList);
        insertItems(position, addList);
    }

    public boolean replaceList(final List<BaseItem> newList) {
        final int newSize = newList.size();
        // Returns false when only the tail was trimmed and true otherwise; with one header, [H, a,
        // b, c] and a new list of [a, b], c is trimmed and false is returned.
        final int oldMinSize = mList.size() - mHeaderSize;

        if (mList.size() == mHeaderSize) {
            addItems(newList);
            return true;
        }

        // If the new list is a prefix of the current content, only trim the tail
        if (oldMinSize >= newSize) {
            int i = 0;
            while (i < newSize && mList.get(mHeaderSize + i).equals(newList.get(i))) {
                i++;
            }

            if (i == newSize) {
                setListSize(mHeaderSize + newSize);
                return false;
            }
        }

        // In the remaining case everything after the headers is cleared, and the new list is
        // appended with a full refresh.
        if (mHeaderSize > 0) {
            mList.subList(mHeaderSize, mList.size()).clear();
        } else {
            mList.clear();
        }

        mList.addAll(newList);
        notifyDataSetChanged();

        return true;
    }

    public void setListSize(final int index) {
        final int listSize = mList.size();
        // Truncates the list to index items; a list that is already that short is left alone and
        // no notification is sent.
        if (listSize > index) {
            mList.subList(index, listSize).clear();
            notifyItemRangeRemoved(index, listSize - index);
        }
    }

    public void setRecyclerDelegateList(final List<BaseRecyclerDelegate> recyclerDelegateList) {
        this.mRecyclerDelegateList = recyclerDelegateList;
    }

    public void setTypeMap(final Map<Class<? extends BaseItem>, Integer> typeMap) {
        this.mTypeMap = typeMap;
    }
}
