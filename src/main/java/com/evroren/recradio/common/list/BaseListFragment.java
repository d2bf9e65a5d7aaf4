/*
 * Shows the presenter's item list in a RecyclerView through a UniversalAdapter and applies the
 * list edits the presenter requests. onCreateView builds the adapter around the list returned by
 * presenter.getList(), so itemRemoved, itemsChanged, replaceItems and updateRecyclerView must only
 * run after it, once universalAdapter is set.
 */
package com.evroren.recradio.common.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evroren.recradio.common.BaseFragment;
import com.evroren.recradio.recycler.adapter.UniversalAdapter;
import com.evroren.recradio.view.ScrollHelper;
import com.evroren.recradio2.R;
import com.miderio.recycler.item.BaseItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseListFragment<T extends BaseListFragmentContract.Presenter>
    extends BaseFragment<T> implements BaseListFragmentContract.View {
    @BindView(R.id.recycler_view)
    @NotNull
    protected RecyclerView recyclerView;

    protected UniversalAdapter universalAdapter;

    @Override
    public int getLayout() {
        return R.layout.fragment_list;
    }

    @Override
    public void itemRemoved(@NonNull BaseItem item) {
        universalAdapter.removeItem(item);
    }

    @Override
    public void itemsChanged(@NonNull List<BaseItem> list) {
        universalAdapter.replaceList(list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The adapter receives the presenter's list object. setHasFixedSize tells RecyclerView
        // that changes to adapter content do not alter its own size, and two off-screen item views
        // are kept cached for quick reuse.
        universalAdapter = new UniversalAdapter(presenter.getList());
        recyclerView.setAdapter(universalAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        recyclerView.setItemViewCacheSize(2);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void replaceItems(int position, @NonNull List<BaseItem> oldItems, @NonNull List<BaseItem> newItems) {
        universalAdapter.replaceItems(position, oldItems, newItems);
    }

    @Override
    public void scrollRecyclerToPosition(int position, boolean smooth, boolean fromTop) {
        // recyclerView may be null here, in which case the request is dropped; smooth scrolls
        // honour fromTop, while plain scrolls ignore it.
        if (recyclerView != null) {
            if (smooth) {
                ScrollHelper.smoothScroll(recyclerView, position, fromTop);
            } else {
                ScrollHelper.scroll(recyclerView, position);
            }
        }
    }

    public void updateRecyclerView() {
        // Hands the adapter's current list back to replaceList, rerunning its refresh on the same
        // content.
        universalAdapter.replaceList(universalAdapter.getList());
    }
}
