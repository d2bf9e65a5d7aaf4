/*
 * One ViewAction class serving two kinds of payload: a dialog with title, message and two click
 * listeners, or a list update whose presenter, anchor item and two item lists ride in the same
 * four Object fields. call casts the fields and the view according to type. A mismatched type and
 * payload therefore fails with ClassCastException only when the action runs.
 */
package com.evroren.recradio.mvp;

import android.content.DialogInterface;

import com.evroren.recradio.common.list.BaseListFragmentContract;
import com.evroren.recradio.common.list.BaseListFragmentPresenter;
import com.miderio.recycler.item.BaseItem;

import java.util.List;

public final class DialogViewAction implements BasePresenter.ViewAction {
    // 0: activity dialog, 1: fragment dialog, otherwise a list item replacement.
    public final int type;
    public final Object title;
    public final Object message;
    public final Object positiveListener;
    public final Object negativeListener;

    public DialogViewAction(Object title, Object message, Object positiveListener, Object negativeListener, int type) {
        this.type = type;
        this.title = title;
        this.message = message;
        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;
    }

    @Override
    public final void call(MvpView view) {
        switch (this.type) {
            case 0:
                BaseActivityPresenter.forwardDialog((String) this.title, (String) this.message, (DialogInterface.OnClickListener) this.positiveListener, (DialogInterface.OnClickListener) this.negativeListener, (ActivityView) view);
                return;
            case 1:
                BaseFragmentPresenter.forwardDialog((String) this.title, (String) this.message, (DialogInterface.OnClickListener) this.positiveListener, (DialogInterface.OnClickListener) this.negativeListener, (FragmentView) view);
                return;
            default:
                // In this branch title holds the list presenter, message holds the item, and the
                // two listener fields hold the lists, passed in that order.
                BaseListFragmentPresenter.invokeReplaceItemsAfterItem((BaseListFragmentPresenter) this.title, (BaseItem) this.message, (List) this.positiveListener, (List) this.negativeListener, (BaseListFragmentContract.View) view);
                return;
        }
    }
}
