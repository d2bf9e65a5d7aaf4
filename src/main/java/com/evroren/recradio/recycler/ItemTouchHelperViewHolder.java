package com.evroren.recradio.recycler;

/**
 * A holder that shows when it is picked up by a drag or swipe and when it is let go.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
