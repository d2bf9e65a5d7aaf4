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
 * One view action carrying one object for several presenters; the id picks the target, and the
 * object and the view must be of the types that case casts to.
 */
public final class ViewActionDispatcher implements BasePresenter.ViewAction {
    public final Object target;
    public final int id;

    public ViewActionDispatcher(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final void call(MvpView view) {
        // 7 removes a track item from the favourites page, 11 sets the web view activity's title,
        // 12 sets up and starts the web view fragment.
        switch (this.id) {
            case 7:
                FavoritesPageFragmentPresenter.notifyItemRemoved((TrackItem) this.target, (FavoritesPageFragmentContract.View) view);
                return;
            case 11:
                WebViewActivityPresenter.dispatchSetTitle((WebViewActivityPresenter) this.target, (WebViewActivityContract.View) view);
                return;
            default:
                WebViewFragmentPresenter.setupViewAction((WebViewFragmentPresenter) this.target, (WebViewFragmentContract.View) view);
        }
    }
}
