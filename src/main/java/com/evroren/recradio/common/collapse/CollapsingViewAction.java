/*
 * Wraps a numeric action id as a BasePresenter.ViewAction, so a presenter can pass it to
 * executeBounded and have it run against an MvpView. The id decides which view contract the view
 * is cast to and which step runs. The caller must pass a view that implements that contract, or
 * the cast throws ClassCastException.
 */
package com.evroren.recradio.common.collapse;

import com.evroren.recradio.activity.login.LoginActivityContract;
import com.evroren.recradio.common.collapse.new_collapse.BaseCollapsingFragmentContractNew;
import com.evroren.recradio.common.collapse.new_collapse.BaseCollapsingFragmentPresenterNew;
import com.evroren.recradio.common.collapse.page.BaseSearchablePageFragmentContract;
import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

// Runs one of several view actions, chosen by actionId.
public final class CollapsingViewAction implements BasePresenter.ViewAction {

    /**
     * Ids 0 to 8 select the cases below, and any other value, negatives included, falls to the
     * login close step.
     */
    public final int actionId;

    public CollapsingViewAction(
            final int actionId
    ) {
        this.actionId = actionId;
    }

    @Override
    public final void call(final MvpView view) {
        // BaseCollapsingFragmentPresenterNew issues ids 3, 4, 5 and 6. Id 3 re-sends the view's
        // search text to its current page, 4 forwards a back press, 5 hides the keyboard and
        // empties the search field, and 6 only empties the field.
        switch (actionId) {
            case 0: {
                BaseCollapsingFragmentPresenter.refreshSearchText((BaseCollapsingFragmentContract.View) view);
                break;
            }
            case 1: {
                ((BaseCollapsingFragmentContract.View) view).activityOnBackPressed();
                break;
            }
            case 2: {
                BaseCollapsingFragmentPresenter.clearSearchField((BaseCollapsingFragmentContract.View) view);
                break;
            }
            case 3: {
                BaseCollapsingFragmentPresenterNew.notifyPageSearchChanged((BaseCollapsingFragmentContractNew.View) view);
                break;
            }
            case 4: {
                ((BaseCollapsingFragmentContractNew.View) view).activityOnBackPressed();
                break;
            }
            case 5: {
                BaseCollapsingFragmentPresenterNew.clearSearch((BaseCollapsingFragmentContractNew.View) view);
                break;
            }
            case 6: {
                BaseCollapsingFragmentPresenterNew.clearSearchText((BaseCollapsingFragmentContractNew.View) view);
                break;
            }
            case 7: {
                ((BaseSearchablePageFragmentContract.View) view).hideSoftKeyboard();
                break;
            }
            case 8: {
                ((BaseSearchablePageFragmentContract.View) view).collapseForSearch();
                break;
            }
            default: ((LoginActivityContract.View) view).close();
        }
    }
}
