/*
 * ViewAction that passes SnackBarData to an activity view for type 0 or to a fragment view for any
 * other type, casting the view to match. BaseFragmentPresenter uses type 1.
 */
package com.evroren.recradio.mvp;

import com.evroren.recradio.data.model.snackbar.SnackBarData;

public final class SnackBarViewAction implements BasePresenter.ViewAction {
    // 0 forwards to an activity view, anything else to a fragment view.
    public final int type;
    public final SnackBarData data;

    public SnackBarViewAction(SnackBarData data, int type) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final void call(MvpView view) {
        int type = this.type;
        SnackBarData snackBarData = this.data;
        // A view that does not implement the branch's interface throws ClassCastException here.
        switch (type) {
            case 0:
                BaseActivityPresenter.forwardCustomMessage(snackBarData, (ActivityView) view);
                return;
            default:
                BaseFragmentPresenter.forwardCustomMessage(snackBarData, (FragmentView) view);
                return;
        }
    }
}
