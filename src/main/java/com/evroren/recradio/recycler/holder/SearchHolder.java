/*
 * Binds a full-width search row whose visibility follows the item's show flag. On bind, the holder
 * registers itself as the item's change listener. When the item reports a change, the holder reads
 * show again and shows or hides itself. Because INVISIBLE is used, a hidden row keeps its space.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evroren.recradio.recycler.item.SearchItem;
import com.miderio.recycler.holder.BaseViewHolder;

public class SearchHolder extends BaseViewHolder<SearchItem> {

    public SearchHolder(View itemView) {
        super(itemView);
    }

    public void performItemChanged(boolean isChecked) {
        updateUI();
    }

    private void updateUI() {
        SearchItem searchItem = getItem();
        // Skips the update when no item is bound yet or the holder has no context.
        if (searchItem != null && getContext() != null) {

            itemView.setVisibility(searchItem.show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void setItem(@NonNull final SearchItem item) {
        super.setItem(item);

        final ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            itemView.setLayoutParams(lp);
        }

        item.setItemChangedListener(itemChangedListener);

        updateUI();
    }

    final SearchItem.ItemChangedListener itemChangedListener = isChecked -> performItemChanged(isChecked);

}
