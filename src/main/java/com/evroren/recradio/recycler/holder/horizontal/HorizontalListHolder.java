/*
 * Hosts a nested horizontal list for one row and keeps it in step with the bound item. Each
 * setItem registers a change listener on the item, swaps in a fresh adapter and layout manager,
 * picks the margin decoration, sizes the list and restores the scroll state the item saved. The
 * scroll listener writes the layout manager's state into the item on each scroll, so the item
 * comes back at the same offset when bound again. Later changes to the item's list reach
 * applyItems, which swaps the adapter's list and resizes.
 */
package com.evroren.recradio.recycler.holder.horizontal;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.evroren.recradio.recycler.adapter.UniversalAdapter;
import com.evroren.recradio.recycler.data.HorizontalListData;
import com.evroren.recradio.recycler.item.EmptyItem;
import com.evroren.recradio.recycler.item.HorizontalListItem;
import com.evroren.recradio2.R;
import com.miderio.recycler.holder.BaseViewHolder;
import com.miderio.recycler.item.BaseItem;

import java.util.List;

public class HorizontalListHolder extends BaseViewHolder<HorizontalListItem> {
    @BindView(R.id.recycler_view_horizontal)
    RecyclerView recyclerView;

    /**
     * Null until the first setItem; applyItems and updateHeight do nothing before then.
     */
    @Nullable
    UniversalAdapter universalAdapter = null;

    /**
     * Added once in the constructor and kept across binds; it saves into whichever item is bound
     * when the scroll happens.
     */
    final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            HorizontalListItem item = getItem();
            if (item != null) {
                item.scrollState = recyclerView.getLayoutManager().onSaveInstanceState();
            }
        }
    };

    @NonNull
    private final HorizontalListItemsDecoration usualDecoration;

    @NonNull
    private final HorizontalListItemsDecoration smallDecoration;

    final HorizontalListItem.ItemChangedListener itemChangedListener = this::applyItems;

    public HorizontalListHolder(View itemView) {
        super(itemView);
        recyclerView.addOnScrollListener(scrollListener);
        Context context = itemView.getContext();
        // Both decorations are built once from the resources and swapped per bind rather than
        // recreated.
        usualDecoration = new HorizontalListItemsDecoration(context.getResources().getDimensionPixelSize(R.dimen.margin_standard));
        smallDecoration = new HorizontalListItemsDecoration(context.getResources().getDimensionPixelSize(R.dimen.margin_small));
    }

    public void applyItems(List<BaseItem> list) {
        // Changes that arrive before setItem has created an adapter are dropped, and so are those of
        // an item bound earlier, which still holds this listener: only the bound item's list shows.
        if (universalAdapter != null && getItem().getData().items == list) {
            universalAdapter.replaceList(list);
            updateHeight();
        }
    }

    @Override
    public void setItem(@NonNull HorizontalListItem item) {
        super.setItem(item);
        item.setItemChangedListener(itemChangedListener);
        HorizontalListData data = item.getData();
        // Both are removed before one is added, so a recycled holder never keeps an earlier item's
        // decoration on top of the new one.
        recyclerView.removeItemDecoration(usualDecoration);
        recyclerView.removeItemDecoration(smallDecoration);
        if (data.smallMargin) {
            recyclerView.addItemDecoration(smallDecoration);
        } else {
            recyclerView.addItemDecoration(usualDecoration);
        }
        List<BaseItem> items = data.items;
        universalAdapter = new UniversalAdapter(items);
        // The empty item is set only when empty text is given; with none, an empty list shows
        // nothing and updateHeight collapses it.
        if (!TextUtils.isEmpty(data.emptyText)) {
            universalAdapter.setEmptyItem(new EmptyItem(data.emptyText));
        }
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(data.staggeredGridSpan);
            itemView.setLayoutParams(layoutParams);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(universalAdapter);
        updateHeight();
        // Restoring after setAdapter puts the saved offset on the new layout manager; with no
        // saved state the list starts at its first item.
        restoreScrollPosition(layoutManager, item);
    }

    private void restoreScrollPosition(@NonNull LinearLayoutManager layoutManager, @NonNull HorizontalListItem item) {
        Parcelable scrollState = item.scrollState;
        if (scrollState != null) {
            layoutManager.onRestoreInstanceState(scrollState);
        }
    }

    private void updateHeight() {
        HorizontalListItem item = getItem();
        if (item != null && universalAdapter != null) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            HorizontalListData data = item.getData();
            // Example: an empty list with no empty text gets height 0, hiding the list; the same
            // list with empty text, or any non-empty list, gets data.height in pixels.
            if (universalAdapter.getList().isEmpty() && TextUtils.isEmpty(data.emptyText)) {
                layoutParams.height = 0;
            } else {
                layoutParams.height = data.height;
            }
            recyclerView.setLayoutParams(layoutParams);
        }
    }
}
