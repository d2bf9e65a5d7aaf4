/*
 * Owns the item list that the list fragment displays and works out where replacement items go.
 * replaceItemsAfterItem defers the work until a view is available through executeBounded, while
 * the static helper lets action classes run the same step with a view they hold.
 */
package com.evroren.recradio.common.list;

import androidx.annotation.NonNull;

import com.miderio.recycler.item.BaseItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragmentPresenter<T extends BaseListFragmentContract.View>
    extends BaseListFragmentContract.Presenter<T> {
    /**
     * getList returns this very instance rather than a copy, so the fragment's adapter is built on
     * it.
     */
    public final List<BaseItem> list = new ArrayList<>();

    private void replaceItemsAfterItemOnView(BaseItem item, List<BaseItem> oldItems,
                                             List<BaseItem> newItems, BaseListFragmentContract.View view) {
        int position = 0;
        // Searches by identity, not equals. The position is the index after the match: for list
        // [A, B, C] and item B it is 2, and if the item is absent it stays 0.
        for (int i = 0, listSize = list.size(); i < listSize; i++) {
            BaseItem listItem = list.get(i);
            if (listItem == item) {
                position = i + 1;
                break;
            }
        }
        view.replaceItems(position, oldItems, newItems);
    }

    /**
     * Static form for the action classes, which hold the presenter and the view separately.
     */
    public static void invokeReplaceItemsAfterItem(BaseListFragmentPresenter presenter, BaseItem item,
                                                   List<BaseItem> oldItems, List<BaseItem> newItems,
                                                   BaseListFragmentContract.View view) {
        presenter.replaceItemsAfterItemOnView(item, oldItems, newItems, view);
    }

    @NonNull
    @Override
    public List<BaseItem> getList() {
        return list;
    }

    public void replaceItemsAfterItem(@NonNull BaseItem item, @NonNull List<BaseItem> oldItems,
                                      @NonNull List<BaseItem> newItems) {
        executeBounded(view -> replaceItemsAfterItemOnView(item, oldItems, newItems, view));
    }
}
