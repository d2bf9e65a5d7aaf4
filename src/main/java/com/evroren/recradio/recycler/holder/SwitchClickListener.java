/*
 * Routes a click on a switch row to one of two holder callbacks, chosen by the type fixed when the
 * listener is built, passing along the row's item and the clicked view.
 */
package com.evroren.recradio.recycler.holder;

import android.view.View;

import com.evroren.recradio.recycler.item.SwitchItem;

public final class SwitchClickListener implements View.OnClickListener {
    public final int type;
    public final SwitchHolder holder;
    public final SwitchItem item;

    /**
     * Ties one holder, item and click side together, so a row can carry a separate listener for
     * each side.
     */
    public SwitchClickListener(SwitchHolder switchHolder, SwitchItem switchItem, int type) {
        this.type = type;
        this.holder = switchHolder;
        this.item = switchItem;
    }

    @Override
    public final void onClick(View view) {
        // type 0 is the left click, any other value the right click
        switch (this.type) {
            case 0:
                this.holder.performLeftClick(this.item, view);
                return;
            default:
                this.holder.performRightClick(this.item, view);
                return;
        }
    }
}
