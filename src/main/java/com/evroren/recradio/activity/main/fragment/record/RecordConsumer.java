package com.evroren.recradio.activity.main.fragment.record;

import com.evroren.recradio.data.source.implementation.other.records.RecordsViewModel;

import io.reactivex.functions.Consumer;

import java.util.List;

// Rx consumer selected by kind.
public final class RecordConsumer implements Consumer {
    public final int kind;
    public final Object owner;

    /**
     * For kind 0, owner is a MyRecordFragment that receives Integer counts. For any other kind,
     * owner must be a RecordsViewModel that receives Lists.
     */
    public RecordConsumer(Object outer, int code) {
        this.kind = code;
        this.owner = outer;
    }

    @Override
    public final void accept(Object input) {
        switch (kind) {
            /* Left out of the build (README): MyRecordFragment shows no count and holds no such
               member; only kind 1 is ever created.
            case 0:
                MyRecordFragment.onCountChanged((MyRecordFragment) this.owner, (Integer) input);
                return;
            */
            default:
                ((RecordsViewModel) this.owner).setRecords((List) input);
                return;
        }
    }
}
