/*
 * Builds a view holder by inflating a layout resource and handing the view to a subclass factory,
 * so subclasses supply only the layout id and the holder construction.
 */
package com.miderio.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miderio.recycler.holder.BaseViewHolder;

public abstract class SimpleRecyclerDelegate extends BaseRecyclerDelegate {

    // ********************************************************************************************************
    // constructor
    // ********************************************************************************************************

    public  SimpleRecyclerDelegate(final Class itemClass, final Class holderClass) {
        // Records which item class and holder class this delegate serves; the adapter uses them
        // for view-type lookup and for casting during binding.
        this.itemClass = itemClass;
        this.holderClass = holderClass;
    }

    // ********************************************************************************************************
    // abstract methods
    // ********************************************************************************************************

    public abstract BaseViewHolder createViewHolder(View view);

    public abstract int getLayoutId();

    // ********************************************************************************************************
    // public methods
    // ********************************************************************************************************

    @Override
    public final BaseViewHolder createViewHolder(final ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating against the parent with attachToRoot false gives the view the parent's layout
        // params while leaving attachment to RecyclerView.
        final View view = inflater.inflate(getLayoutId(), parent, false);
        return createViewHolder(view);
    }
}
