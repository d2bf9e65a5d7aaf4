/*
 * Sends the click to one of three static handlers chosen by kind: 0 goes to
 * BaseCollapsingFragment, 1 to BaseCollapsingFragmentNew, and any other value to
 * TracksPlayerFragment. Setting it on a view makes that view clickable, so the view consumes the
 * tap.
 */
package com.evroren.recradio.common.collapse;

import android.view.View;

import com.evroren.recradio.common.collapse.new_collapse.BaseCollapsingFragmentNew;

import player.TracksPlayerFragment;

public final class CollapsingClickListener implements View.OnClickListener {
    public final int kind;

    public CollapsingClickListener(int i) {
        kind = i;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> BaseCollapsingFragment.ignoreClick(v);
            case 1 -> BaseCollapsingFragmentNew.onNoOpClick(v);
            default -> TracksPlayerFragment.ignoreViewClick(v);
        }
    }
}
