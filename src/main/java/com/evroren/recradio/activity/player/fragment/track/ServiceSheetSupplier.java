/*
 * A lazy factory for a ServiceBottomSheet: each invoke asks the sheet to build either its binding
 * or one of its two recycler adapters, chosen by the integer fixed at construction.
 */
package com.evroren.recradio.activity.player.fragment.track;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class ServiceSheetSupplier
implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ServiceBottomSheet f$0;

    public /* synthetic */ ServiceSheetSupplier(ServiceBottomSheet serviceBottomSheet, int n) {
        this.$r8$classId = n;
        this.f$0 = serviceBottomSheet;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            default: {
                return this.f$0.createRecyclerActiveAdapter();
            }
            case 1: {
                return this.f$0.createRecyclerNonActiveAdapter();
            }
            // Code 0 has no body and leaves the switch, so it reaches the createBinding call
            // below.
            case 0: 
        }
        return this.f$0.createBinding();
    }
}
