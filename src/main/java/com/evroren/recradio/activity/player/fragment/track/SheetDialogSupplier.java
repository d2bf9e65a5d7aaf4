/*
 * A no-argument factory that inflates a sheet binding with the layout inflater of the
 * BottomSheetDialogFragment it holds. The inflater is read from the fragment when invoke runs, not
 * at construction.
 */
package com.evroren.recradio.activity.player.fragment.track;

import com.evroren.recradio.databinding.DialogTracksMenuSheetBinding;
import com.evroren.recradio.databinding.DialogTracksPlayerInfoSheetBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class SheetDialogSupplier
implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ BottomSheetDialogFragment f$0;

    public /* synthetic */ SheetDialogSupplier(BottomSheetDialogFragment bottomSheetDialogFragment, int n) {
        this.$r8$classId = n;
        this.f$0 = bottomSheetDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            default: {
                return DialogTracksPlayerInfoSheetBinding.inflate(this.f$0.getLayoutInflater());
            }
            // Code 0 falls out of the switch to the tracks menu binding below, while every other
            // code gets the player info binding.
            case 0: 
        }
        return DialogTracksMenuSheetBinding.inflate(this.f$0.getLayoutInflater());
    }
}
