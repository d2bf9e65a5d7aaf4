package com.evroren.recradio.activity.main.fragment.record;

import kotlin.jvm.functions.Function1;

// Error callback that forwards to the presenter handler selected by kind.
public final class PresenterErrorFunction implements Function1 {
    public final int kind;
    public final MyRecordFragmentPresenter presenter;

    public PresenterErrorFunction(MyRecordFragmentPresenter me, int code) {
        this.kind = code;
        this.presenter = me;
    }

    /**
     * Only 0 selects showProfileUpdateError, and any other code selects showCancelFailure. The handler's
     * return value goes back to the caller.
     */
    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                return this.presenter.showProfileUpdateError((Throwable) input);
            default:
                return this.presenter.showCancelFailure((Throwable) input);
        }
    }
}
