/*
 * Runs presenter-bound search steps against the view it is handed. Id 0 replays the stored
 * progress-bar flag, 1 sends the back event with the current search text to the current page, and
 * any other id sends the close event.
 */
package com.evroren.recradio.common.collapse.new_collapse;

import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

// Runs one of the presenter's view actions, chosen by actionId.
public final class NewCollapsingPresenterAction implements BasePresenter.ViewAction {

    public final int actionId;

    /**
     * Read when call runs, so values such as currentSearchText are taken at that moment, not at
     * construction.
     */
    public final BaseCollapsingFragmentPresenterNew presenter;

    public NewCollapsingPresenterAction(
            final BaseCollapsingFragmentPresenterNew presenter,
            final int actionId
    ) {
        this.actionId = actionId;
        this.presenter = presenter;
    }

    @Override
    public final void call(final MvpView view) {
        switch (actionId) {
            case 0: {
                BaseCollapsingFragmentPresenterNew.showProgressBarState(presenter, (BaseCollapsingFragmentContractNew.View) view);
                break;
            }
            case 1: {
                BaseCollapsingFragmentPresenterNew.notifySearchBackClicked(presenter, (BaseCollapsingFragmentContractNew.View) view);
                break;
            }
            default: BaseCollapsingFragmentPresenterNew.notifySearchCloseClicked(presenter, (BaseCollapsingFragmentContractNew.View) view);
        }
    }
}
