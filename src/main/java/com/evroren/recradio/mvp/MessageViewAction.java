/*
 * ViewAction carrying one string, shown as an error or as a plain message on an activity or
 * fragment view according to type. The view is cast to match the branch, so it must implement that
 * interface. BaseFragmentPresenter sends type 2 for fragment errors.
 */
package com.evroren.recradio.mvp;

public final class MessageViewAction implements BasePresenter.ViewAction {
    // 0: activity error, 1: activity message, otherwise fragment error.
    public final int type;
    public final String message;

    public MessageViewAction(String message, int type) {
        this.type = type;
        this.message = message;
    }

    @Override
    public final void call(MvpView view) {
        int type = this.type;
        String message = this.message;
        switch (type) {
            case 0:
                BaseActivityPresenter.forwardError(message, (ActivityView) view);
                return;
            case 1:
                BaseActivityPresenter.forwardMessage(message, (ActivityView) view);
                return;
            default:
                BaseFragmentPresenter.forwardError(message, (FragmentView) view);
                return;
        }
    }
}
