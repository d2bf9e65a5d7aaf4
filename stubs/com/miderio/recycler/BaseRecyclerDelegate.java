// Stand-in for com.miderio.recycler.BaseRecyclerDelegate (the renamed recycler kit; its other classes are in src/main/java).
package com.miderio.recycler;

import android.view.ViewGroup;

import com.miderio.recycler.holder.BaseViewHolder;
import com.miderio.recycler.item.BaseItem;

/**
 * Ties one item class to the holder class that shows it; BaseAdapter keys its view types on
 * itemClass and casts holders with holderClass.
 */
public abstract class BaseRecyclerDelegate {
    public Class<? extends BaseItem> itemClass;
    public Class<? extends BaseViewHolder> holderClass;

    public abstract BaseViewHolder createViewHolder(ViewGroup parent);
}
