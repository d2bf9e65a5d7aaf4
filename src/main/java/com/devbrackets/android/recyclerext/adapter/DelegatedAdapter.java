/*
 * Abstract RecyclerView adapter parameterised by a delegate type T and built on ActionableAdapter.
 * It marks view-holder creation, binding, recycling and window attach and detach as final, so
 * subclasses cannot override those six callbacks.
 */
package com.devbrackets.android.recyclerext.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.devbrackets.android.recyclerext.adapter.delegate.DelegateApi;

/**
 * Utilizes {@link ActionableAdapter} to manage the callbacks
 *
 * @param <T> An adapter sub item delegate
 */
@SuppressWarnings("unused")
public abstract class DelegatedAdapter<T> extends ActionableAdapter<RecyclerView.ViewHolder> implements DelegateApi<T> {

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        throw null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        throw null;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        throw null;
    }

    /**
     * RecyclerView calls this when a holder with transient state cannot be recycled; returning
     * true recycles it anyway.
     */
    @Override
    public final boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        throw null;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        throw null;
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        throw null;
    }

}
