/*
 * Connects an ItemTouchHelper to an ItemTouchHelperAdapter so that rows can be reordered by
 * long-press drag and, in linear lists, swiped. getMovementFlags and getMoveThreshold check the
 * adapter's canDrag flag and exclude HorizontalListHolder rows. onMove and onSwiped pass positions
 * and dismissals on to the adapter. During a swipe, onChildDraw fades the row, and clearView
 * restores full alpha once the gesture ends. onSelectedChanged and clearView bracket each gesture
 * with onItemSelected and onItemClear on holders that implement ItemTouchHelperViewHolder.
 */
package com.evroren.recradio.recycler;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evroren.recradio.recycler.holder.horizontal.HorizontalListHolder;

import org.jetbrains.annotations.NotNull;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private static final float ALPHA_FULL = 1.0f;

    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void clearView(@NotNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Resets the alpha that onChildDraw lowered during a swipe, so a recycled view does not
        // stay faded.
        viewHolder.itemView.setAlpha(ALPHA_FULL);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NotNull RecyclerView.ViewHolder viewHolder) {
        // Returning 0 grants neither drag nor swipe directions, so horizontal list rows stay
        // fixed, and so does every row while the adapter's canDrag is false.
        if (viewHolder instanceof HorizontalListHolder || !mAdapter.canDrag()) {
            return 0;
        }

        // Grids allow dragging in all four directions with no swipe, while linear lists drag
        // vertically and swipe toward start or end.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP |
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
        }
    }

    @Override
    public boolean onMove(@NotNull RecyclerView recyclerView,
                          RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Refusing a target of another view type keeps, for example, a station row from being
        // dropped into a title row's slot.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }

        mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        mAdapter.onItemDismiss();
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NotNull RecyclerView recyclerView,
                            @NotNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                            boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fade the item out as it is swiped away
            final float alpha = ALPHA_FULL - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public float getMoveThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Same guard as getMovementFlags; otherwise the row must cover half its own size before
        // ItemTouchHelper treats it as moved.
        if (viewHolder instanceof HorizontalListHolder || !mAdapter.canDrag()) {
            return 0.0f;
        }
        return 0.5f;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state is skipped because the end of a gesture is handled by clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof ItemTouchHelperViewHolder) {
                ItemTouchHelperViewHolder itemViewHolder = (ItemTouchHelperViewHolder) viewHolder;
                itemViewHolder.onItemSelected();
            }
        }
    }
}
