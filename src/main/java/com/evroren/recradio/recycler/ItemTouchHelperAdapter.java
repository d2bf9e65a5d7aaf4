package com.evroren.recradio.recycler;

/**
 * The adapter side of SimpleItemTouchHelperCallback: whether rows may be dragged now, and what to
 * do when one is moved or swiped away.
 */
public interface ItemTouchHelperAdapter {

    boolean canDrag();

    void clearDrag();

    void onItemDismiss();

    /**
     * Both are adapter positions.
     */
    void onItemMove(int fromPosition, int toPosition);
}
