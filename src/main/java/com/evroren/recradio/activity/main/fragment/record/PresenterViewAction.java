/*
 * Pairs the presenter with a code so a view update can be queued as an action and run later
 * against whichever view it is handed. call casts that view to MyRecordFragmentContract.View and
 * passes it, with the presenter, to one of five static update methods.
 */
package com.evroren.recradio.activity.main.fragment.record;

import com.evroren.recradio.mvp.BasePresenter;
import com.evroren.recradio.mvp.MvpView;

// View action that forwards to the presenter handler selected by kind.
public final class PresenterViewAction implements BasePresenter.ViewAction {
    public final int kind;
    public final MyRecordFragmentPresenter presenter;

    public PresenterViewAction(MyRecordFragmentPresenter me, int code) {
        this.kind = code;
        this.presenter = me;
    }

    @Override
    public final void call(MvpView target) {
        // Codes 0 to 3 each have their own update, and 4 and every other value run
        // applyFifthViewUpdate.
        switch (kind) {
            case 0:
                MyRecordFragmentPresenter.applyFirstViewUpdate(this.presenter, (MyRecordFragmentContract.View) target);
                return;
            case 1:
                MyRecordFragmentPresenter.applySecondViewUpdate(this.presenter, (MyRecordFragmentContract.View) target);
                return;
            case 2:
                MyRecordFragmentPresenter.applyThirdViewUpdate(this.presenter, (MyRecordFragmentContract.View) target);
                return;
            case 3:
                MyRecordFragmentPresenter.applyFourthViewUpdate(this.presenter, (MyRecordFragmentContract.View) target);
                return;
            default:
                MyRecordFragmentPresenter.applyFifthViewUpdate(this.presenter, (MyRecordFragmentContract.View) target);
                return;
        }
    }
}
