/*
 * Routes a header icon click to the RadiosFragment handler chosen by position: 0 search, 1 chat, 2
 * done (which ends sort mode), and any other value sort, which starts sort mode. It calls the
 * fragment's static bridges, because the handlers themselves are private.
 */
package com.evroren.recradio.activity.main.fragment.radios;

import android.view.View;

// Dispatches clicks on the top action icons by index
public final class RadiosTopActionsClickListener implements View.OnClickListener {

    public final int position;
    public final RadiosFragment fragment;

    public RadiosTopActionsClickListener(RadiosFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (position) {
            case 0:
                RadiosFragment.handleSearchClick(fragment, view);
                break;
            case 1:
                RadiosFragment.handleChatClick(fragment, view);
                break;
            case 2:
                RadiosFragment.handleDoneClick(fragment, view);
                break;
            default:
                RadiosFragment.handleSortClick(fragment, view);
                break;
        }
    }

}
