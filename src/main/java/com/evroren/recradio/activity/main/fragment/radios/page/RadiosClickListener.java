/*
 * Maps button clicks to fragment actions through a single listener class, so one instance is made
 * per button and the index given at creation picks its action.
 */
package com.evroren.recradio.activity.main.fragment.radios.page;

import android.view.View;

public final class RadiosClickListener implements View.OnClickListener {
    public final int index;
    public final RadiosPageFragment fragment;

    @Override
    public final void onClick(View view) {
        // The indexes follow the wiring in RadiosPageFragment.onCreateView: 0 is search, 1 and 2
        // are the favorites toggles, 3 is done, 4 is change order, 5 is genre reset, and 6 or any
        // other value opens the genre sheet.
        switch (index) {
            case 0:
                this.fragment.onSearchClicked(view);
                return;
            case 1:
                this.fragment.toggleFavorites(view);
                return;
            case 2:
                this.fragment.toggleFavoritesSmall(view);
                return;
            case 3:
                this.fragment.onDoneClicked(view);
                return;
            case 4:
                this.fragment.onChangeOrderClicked(view);
                return;
            case 5:
                this.fragment.onGenreResetClicked(view);

                return;
            default:
                this.fragment.openGenreSheet(view);
        }
    }

    public RadiosClickListener(RadiosPageFragment radiosPageFragment, int i) {
        this.index = i;
        this.fragment = radiosPageFragment;
    }
}
