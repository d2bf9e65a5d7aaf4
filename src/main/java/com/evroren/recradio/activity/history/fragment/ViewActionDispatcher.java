package com.evroren.recradio.activity.history.fragment;

import com.evroren.recradio.activity.main.fragment.favorites.page.FavoritesPageFragmentContract;
import com.evroren.recradio.activity.main.fragment.favorites.page.FavoritesPageFragmentPresenter;
import com.evroren.recradio.activity.webView.WebViewActivityContract;
import com.evroren.recradio.activity.webView.WebViewActivityPresenter;
import com.evroren.recradio.activity.webView.fragment.WebViewFragmentContract;
import com.evroren.recradio.activity.webView.fragment.WebViewFragmentPresenter;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;
import com.evroren.recradio.recycler.item.playlist.track.TrackItem;

/**
 * View action picked by kind; target is what that kind needs: 7 removes a favourite's row (target
 * is its TrackItem), 11 sets the web page activity's title and 12 sets up the web view (target is
 * the presenter).
 */
public final class ViewActionDispatcher implements BasePresenter.ViewAction {
    public final Object target;
    public final int kind;

    public ViewActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void call(MvpView view) {
        switch (kind) {
            case 7:
                FavoritesPageFragmentPresenter.notifyItemRemoved((TrackItem) target, (FavoritesPageFragmentContract.View) view);
                break;
            case 11:
                WebViewActivityPresenter.dispatchSetTitle((WebViewActivityPresenter) target, (WebViewActivityContract.View) view);
                break;
            default:
                WebViewFragmentPresenter.setupViewAction((WebViewFragmentPresenter) target, (WebViewFragmentContract.View) view);
                break;
        }
    }
}
