/*
 * Abstract adapter for a header-and-child list, with H as the header holder type and C as the
 * child holder type, built on ActionableAdapter. Every adapter entry point here is final, so
 * subclasses cannot change item counting, view typing, holder creation, binding or attach
 * handling.
 */
package com.devbrackets.android.recyclerext.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.devbrackets.android.recyclerext.adapter.header.HeaderApi;

/**
 * Provides header/section support easily within a RecyclerView by allowing the developers
 * to override simpler calls.  See {@link HeaderApi} for details
 */
@SuppressWarnings("unused")
public abstract class HeaderAdapter<H extends RecyclerView.ViewHolder, C extends RecyclerView.ViewHolder> extends ActionableAdapter<RecyclerView.ViewHolder> implements HeaderApi<H, C> {

    /**
     * The value returned here is what RecyclerView later passes as viewType to onCreateViewHolder.
     */
    @Override
    public final int getItemViewType(int position) {
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        throw null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The superclass attach handling runs first, ahead of this class's own.
        super.onAttachedToRecyclerView(recyclerView);
        throw null;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        throw null;
    }
}
