/*
 * A view action that, when called with the records view, picks one of three calls by kind. Kind 0
 * opens the track menu for a long-pressed item, and kind 1 opens the bottom sheet for an item's
 * menu callback. Any other kind reports a removed item back to the presenter.
 */
package com.evroren.recradio.activity.main.fragment.records.page;

import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;
import com.evroren.recradio.recycler.item.playlist.BasePlaylistUnitItem;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;

import java.util.List;

public final class RecordsViewAction implements BasePresenter.ViewAction {
    public final int kind;
    public final Object target;
    public final Object argument;

    public RecordsViewAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void call(MvpView view) {
        // The meaning of target and argument depends on kind: they hold the item and the list for
        // 0 and 1, and the presenter and the item otherwise. In every branch the view is cast to
        // the records contract.
        switch (kind) {
            case 0:
                TrackItemListener.showTrackMenu(
                        (BasePlaylistUnitItem) target, (List) argument,
                        (RecordsPageFragmentContract.View) view);
                break;
            case 1:
                RecordsPageFragmentPresenter.openBottomSheet(
                        (TrackItem) target, (List) argument,
                        (RecordsPageFragmentContract.View) view);
                break;
            default:
                RecordsPageFragmentPresenter.notifyItemRemoved(
                        (RecordsPageFragmentPresenter) target, (TrackItem) argument,
                        (RecordsPageFragmentContract.View) view);
                break;
        }
    }
}
