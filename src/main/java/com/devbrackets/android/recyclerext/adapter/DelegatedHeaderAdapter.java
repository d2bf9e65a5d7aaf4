package com.devbrackets.android.recyclerext.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.devbrackets.android.recyclerext.adapter.delegate.DelegateApi;

/**
 * A {@link RecyclerView.Adapter} that extends {@link HeaderAdapter} to provide a container
 * for a generic type. This generic type is generally utilized as a sub-item delegate allowing for
 * separation of different functionality into usable blocks
 *
 * @param <T> An adapter sub item delegate
 */
@SuppressWarnings("unused")
public abstract class DelegatedHeaderAdapter<T> extends HeaderAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder> implements DelegateApi<T> {


    /**
     * All four holder callbacks are final. A true result here lets RecyclerView recycle a holder
     * that still has transient state.
     */
    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        holder.getAdapterPosition();
        throw null;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        holder.getAdapterPosition();
        throw null;
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        holder.getAdapterPosition();
        throw null;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // RecyclerView calls this when the holder goes back to the pool, after it is detached from
        // the window.
        holder.getAdapterPosition();
        throw null;
    }

}
