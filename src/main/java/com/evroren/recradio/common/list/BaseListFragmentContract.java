package com.evroren.recradio.common.list;

import androidx.annotation.NonNull;

import com.evroren.recradio.mvp.BaseFragmentPresenter;
import com.evroren.recradio.mvp.FragmentView;
import com.miderio.recycler.item.BaseItem;

import java.util.List;

/**
 * MVP contract for a screen made of one list of items.
 */
public interface BaseListFragmentContract {

    interface View extends FragmentView {
        void itemRemoved(@NonNull BaseItem item);

        void itemsChanged(@NonNull List<BaseItem> list);

        /**
         * Passes both lists on to the adapter's replaceItems at position.
         */
        void replaceItems(int position, @NonNull List<BaseItem> oldItems, @NonNull List<BaseItem> newItems);

        void scrollRecyclerToPosition(int position, boolean smooth, boolean fromTop);
    }

    abstract class Presenter<T extends View> extends BaseFragmentPresenter<T> {
        /**
         * The list the view's adapter shows; the adapter works on this same instance.
         */
        @NonNull
        public abstract List<BaseItem> getList();
    }
}
