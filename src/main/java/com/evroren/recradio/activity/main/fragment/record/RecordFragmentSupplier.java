/*
 * Defers one of three actions until invoke is called and returns that handler's result. The stored
 * owner is cast at that moment: codes 0 and 1 expect a MyRecordFragment, and any other code
 * expects an Activity. Pairing a fragment with code 2 therefore throws ClassCastException.
 */
package com.evroren.recradio.activity.main.fragment.record;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

// Supplier that forwards to the fragment handler selected by kind.
public final class RecordFragmentSupplier implements Function0 {
    public final int kind;
    public final Object owner;

    public RecordFragmentSupplier(Object outer, int code) {
        this.kind = code;
        this.owner = outer;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return MyRecordFragment.invokeFirstAction((MyRecordFragment) this.owner);
            case 1:
                return MyRecordFragment.invokeSecondAction((MyRecordFragment) this.owner);
            default:
                return MyRecordFragment.invokeActivityAction((Activity) this.owner);
        }
    }
}
