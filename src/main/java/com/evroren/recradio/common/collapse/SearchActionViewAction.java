/*
 * Action that opens a search page for a position. Kind 0 pushes a SearchPageFragment through the
 * BaseCollapsingFragment contract view; any other kind uses the New presenter's pushSearchPage.
 * position is passed on unchanged, including null.
 */
package com.evroren.recradio.common.collapse;

import com.evroren.recradio.common.collapse.new_collapse.BaseCollapsingFragmentContractNew;
import com.evroren.recradio.common.collapse.new_collapse.BaseCollapsingFragmentPresenterNew;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

public final class SearchActionViewAction implements BasePresenter.ViewAction {
    public final Integer position;
    public final int kind;

    public SearchActionViewAction(int i, Integer num) {
        kind = i;
        position = num;
    }

    @Override
    public final void call(MvpView view) {
        // The cast follows kind, so the view must implement the matching contract.
        switch (kind) {
            case 0 -> BaseCollapsingFragmentPresenter.pushSearchPage(position, (BaseCollapsingFragmentContract.View) view);
            default -> BaseCollapsingFragmentPresenterNew.pushSearchPage(position, (BaseCollapsingFragmentContractNew.View) view);
        }
    }
}
