/*
 * Forwards search events and list scroll changes from a page list fragment to its presenter, which
 * owns all search state; the fragment itself keeps none. Scroll reporting is set up in
 * onCreateView on the recyclerView inherited from the list base class.
 */
package com.evroren.recradio.common.collapse.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.common.list.BasePageListFragment;

public abstract class BaseSearchablePageFragment<T extends BaseSearchablePageFragmentContract.Presenter>
    extends BasePageListFragment<T> implements BaseSearchablePageFragmentContract.View {
    /**
     * Final so that subclasses cannot change how a collapse request reaches the presenter.
     */
    @Override
    public final void collapseForSearch() {
        presenter.collapseForSearch();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Every change of scroll state is reported, whatever newState is, and the state value
        // itself is not passed on to the presenter.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                presenter.onRecyclerViewScrollStateChanged();
            }
        });
        return view;
    }

    @Override
    public void onSearchActionClicked() {
        presenter.onSearchActionClicked();
    }

    @Override
    public void searchBackClicked(@Nullable String text) {
        presenter.searchBackClicked(text);
    }

    @Override
    public void searchCloseClicked(@Nullable String text) {
        presenter.searchCloseClicked(text);
    }

    /**
     * Routed to onSearchTextChanged on the presenter, unlike the other search callbacks, which
     * keep their names.
     */
    @Override
    public void searchTextChanged(@Nullable String text) {
        presenter.onSearchTextChanged(text);
    }

    @Override
    public final void showSearch(boolean show) {
        presenter.showSearch(show);
    }
}
