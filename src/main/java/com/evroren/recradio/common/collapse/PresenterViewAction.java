/*
 * Action that runs one presenter helper with the view it is called with: kind 0 passes the back
 * click to the pages, 1 shows the stored progress-bar flag again, and any other value passes the
 * close click. It holds the presenter because each helper reads that presenter's state at the
 * moment the action runs.
 */
package com.evroren.recradio.common.collapse;

import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final class PresenterViewAction implements BasePresenter.ViewAction {
    public final BaseCollapsingFragmentPresenter presenter;
    public final int kind;

    public PresenterViewAction(BaseCollapsingFragmentPresenter baseCollapsingFragmentPresenter, int i) {
        kind = i;
        presenter = baseCollapsingFragmentPresenter;
    }

    @Override
    public final void call(MvpView view) {
        switch (kind) {
            case 0 -> BaseCollapsingFragmentPresenter.notifySearchBackClicked(presenter, (BaseCollapsingFragmentContract.View) view);
            case 1 -> BaseCollapsingFragmentPresenter.applyProgressBar(presenter, (BaseCollapsingFragmentContract.View) view);
            default -> BaseCollapsingFragmentPresenter.notifySearchClosed(presenter, (BaseCollapsingFragmentContract.View) view);
        }
    }
}
