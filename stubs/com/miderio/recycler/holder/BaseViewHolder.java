// Stand-in for com.miderio.recycler.holder.BaseViewHolder (the renamed recycler kit).
package com.miderio.recycler.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.miderio.recycler.item.BaseItem;

/**
 * A holder that binds its @BindView fields (through ButterKnife) when it is made and keeps the
 * item it shows.
 */
public class BaseViewHolder<T extends BaseItem> extends RecyclerView.ViewHolder {
    private T item;

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /** Shows the item; subclasses call super first, then fill their views. */
    public void setItem(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /** Called when RecyclerView recycles this holder; drop what the last item left running. */
    public void onViewRecycled() {
    }
}
