package com.evroren.recradio.activity.main.fragment.edit_profile;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
// import com.google.android.material.internal.MaterialCheckable; (with the Chip branch, left out)

/**
 * One listener class serves several switches, and id picks the target. Id 0 is the vk switch, 1
 * the fb switch, 2 the promo switch. Any other id treats holder as a Chip.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    // selects which callback this listener dispatches to
    public final int id;
    public final Object holder;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // holder must match id: ids 0–2 need an EditProfileFragment, any other id a Chip. A
        // mismatch throws ClassCastException.
        int index = this.id;
        switch (index) {
            case 0:
                ((EditProfileFragment) this.holder).onVkSwitchChanged(buttonView, isChecked);
                break;
            case 1:
                ((EditProfileFragment) this.holder).onFbSwitchChanged(buttonView, isChecked);
                break;
            case 2:
                ((EditProfileFragment) this.holder).onPromoSwitchChanged(buttonView, isChecked);
                break;
            /* Left out of the build (README): Chip's listeners are private members of the
               material library, here under obfuscated names.
            default:
                // Calls chip.k and then chip.j, each only when non-null. k receives the chip, j
                // receives the button passed in.
                Chip chip = (Chip) this.holder;
                MaterialCheckable.OnCheckedChangeListener stateListener = chip.k;
                if (stateListener != null) {
                    stateListener.onCheckedChanged(chip, isChecked);
                }
                CompoundButton.OnCheckedChangeListener changeListener = chip.j;
                if (changeListener != null) {
                    changeListener.onCheckedChanged(buttonView, isChecked);
                }
                break;
            */
        }
    }

    public SwitchCheckedListener(Object obj, int i) {
        super();
        this.id = i;
        this.holder = obj;
    }
}
