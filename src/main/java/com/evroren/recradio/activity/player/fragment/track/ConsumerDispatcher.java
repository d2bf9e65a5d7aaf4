/*
 * An RxJava Consumer that sends each emitted value to one of two handlers on the held object,
 * chosen by the integer fixed at construction.
 */
package com.evroren.recradio.activity.player.fragment.track;

import io.reactivex.functions.Consumer;

public final /* synthetic */ class ConsumerDispatcher
implements Consumer {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ ConsumerDispatcher(Object object, int n) {
        this.$r8$classId = n;
        this.f$0 = object;
    }

    @Override
    public final void accept(Object object) {
        // Code 0 expects a TracksPlayerFragmentPresenter$3 as the held object and an Integer
        // value. Any other code expects a TracksPlayerFragmentPresenter and a Throwable, which it
        // shows as an error.
        switch (this.$r8$classId) {
            default: {
                ((TracksPlayerFragmentPresenter)this.f$0).showError((Throwable)object);
                break;
            }
            case 0: {
                TracksPlayerFragmentPresenter$3.applyPlayIndex((TracksPlayerFragmentPresenter$3)this.f$0, (Integer)object);
            }
        }
    }
}
