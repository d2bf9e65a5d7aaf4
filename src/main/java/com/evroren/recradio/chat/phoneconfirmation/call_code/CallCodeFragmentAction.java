/*
 * Zero-argument callback bound to a CallCodeFragment. Kind 0 resets the fragment's input state and
 * returns Unit. Any other kind inflates the fragment's view binding with the fragment's own layout
 * inflater and returns that binding.
 */
package com.evroren.recradio.chat.phoneconfirmation.call_code;

import com.evroren.recradio.databinding.FragmentCallCodeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallCodeFragmentAction implements Function0 {
    public final int kind;
    public final CallCodeFragment fragment;

    public CallCodeFragmentAction(CallCodeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind){
            case 0: fragment.setDefaultInputState(); return Unit.INSTANCE;
            default: return FragmentCallCodeBinding.inflate(fragment.getLayoutInflater());
        }
    }
}
