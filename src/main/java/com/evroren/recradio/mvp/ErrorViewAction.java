/*
 * ViewAction that shows a Throwable on either an activity or a fragment view. The view is cast by
 * type, so a view of the other kind throws ClassCastException when call runs.
 * BaseFragmentPresenter uses type 1.
 */
package com.evroren.recradio.mvp;

public final class ErrorViewAction implements BasePresenter.ViewAction {
    // 0 forwards to an activity view, anything else to a fragment view.
    public final int type;
    public final Throwable error;

    public ErrorViewAction(Throwable error, int type) {
        this.type = type;
        this.error = error;
    }

    @Override
    public final void call(MvpView view) {
        int type = this.type;
        Throwable error = this.error;
        switch (type) {
            case 0:
                BaseActivityPresenter.forwardError(error, (ActivityView) view);
                return;
            default:
                BaseFragmentPresenter.forwardError(error, (FragmentView) view);
                return;
        }
    }
}
