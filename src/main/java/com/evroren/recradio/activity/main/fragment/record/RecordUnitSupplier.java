/*
 * Defers work on a playlist unit until invoke and returns the handler's result. The first
 * constructor stores a fragment as owner and takes the code from the caller. The second
 * constructor stores a list as owner instead.
 */
package com.evroren.recradio.activity.main.fragment.record;

import com.evroren.recradio.data.model.BaseTrackPlaylistUnit;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Supplier that forwards to the fragment handler selected by kind.
public final class RecordUnitSupplier implements Function0 {
    public final int kind;
    public final Object owner;
    public final BaseTrackPlaylistUnit unit;

    public RecordUnitSupplier(MyRecordFragment outer, BaseTrackPlaylistUnit item, int code) {
        this.kind = code;
        this.owner = outer;
        this.unit = item;
    }

    public RecordUnitSupplier(BaseTrackPlaylistUnit unit, List play) {
        // No case matches 2, so this object always reaches the default branch, which casts owner
        // back to the List stored here.
        this.kind = 2;
        this.unit = unit;
        this.owner = play;
    }

    @Override
    public final Object invoke() {
        // Codes 0 and 1 cast owner to MyRecordFragment. If the first constructor is given any
        // other code, its fragment owner is cast to List and throws.
        switch (kind) {
            case 0:
                return MyRecordFragment.getUnitText((MyRecordFragment) this.owner, this.unit);
            case 1:
                return MyRecordFragment.onUnitAction((MyRecordFragment) this.owner, this.unit);
            default:
                return MyRecordFragment.selectUnitFromList(this.unit, (List) this.owner);
        }
    }
}
