/*
 * Drives long-press, vertical drag reordering of RecyclerView rows through ItemTouchHelper and
 * adds a single drop notification per drag. onMove forwards each swap step to the callback,
 * recording the position where the drag began and the latest target position. clearView then
 * reports that pair once and resets both to -1, so each report spans one whole gesture. Swipe
 * directions are 0, so onSwiped is left empty.
 */
package com.melsaria.chrisheria.view.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.melsaria.chrisheria.R;
import com.mikepenz.fastadapter.IDraggable;

public class EditWorkoutDragCallback extends ItemTouchHelper.SimpleCallback {

    /**
     * Passed as the drag directions to the superclass and returned for rows that carry no
     * IDraggable tag; swipe directions are 0.
     */
    public static final int UP_DOWN = ItemTouchHelper.UP | ItemTouchHelper.DOWN;

    /**
     * The served fastadapter-extensions 2.1.0 callback has no drop notification; this adds it.
     */
    public interface ItemTouchCallback extends com.mikepenz.fastadapter_extensions.drag.ItemTouchCallback {
        void itemTouchDropped(int oldPosition, int newPosition);
    }

    private ItemTouchCallback mCallbackItemTouch;
    /**
     * -1 means no drag is in progress; it is set on the first onMove of a gesture and reset in
     * clearView.
     */
    private int mOldPosition = -1;
    private int mNewPosition = -1;

    public EditWorkoutDragCallback(ItemTouchCallback callbackItemTouch) {
        super(UP_DOWN, 0);
        this.mCallbackItemTouch = callbackItemTouch;
    }

    /**
     * Dragging starts on long press
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * Moving items enabled
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // Only the first move of a gesture records the origin, because later steps start from
        // intermediate positions: dragging a row from 2 to 5 through moves 2→3, 3→4 and 4→5 leaves
        // old 2 and new 5.
        if (mOldPosition == -1) {
            mOldPosition = source.getAdapterPosition();
        }
        mNewPosition = target.getAdapterPosition();
        // The callback's boolean tells ItemTouchHelper whether this step actually moved the item.
        return mCallbackItemTouch.itemTouchOnMove(source.getAdapterPosition(), target.getAdapterPosition());
    }


    /**
     * For swipe commands
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * enable dragging for the items
     */
    @Override
    public int getDragDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A row whose fastadapter item tag implements IDraggable decides for itself whether it can
        // move; a non-draggable item returns 0 and cannot be dragged.
        if (viewHolder.itemView.getTag(R.id.fastadapter_item) instanceof IDraggable) {
            if (((IDraggable) viewHolder.itemView.getTag(R.id.fastadapter_item)).isDraggable()) {
                // The superclass returns the drag directions given in the constructor, which are
                // UP_DOWN.
                return super.getDragDirs(recyclerView, viewHolder);
            } else {
                return 0;
            }
        }
        return UP_DOWN;
    }

    /**
     * Notify the callback of the drop
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // If a gesture ends without any onMove call, both positions are still -1 and the drop is
        // reported as (-1, -1).
        if (mCallbackItemTouch != null) {
            // tell the listener that we finished dragging this item
            mCallbackItemTouch.itemTouchDropped(mOldPosition, mNewPosition);
        }
        // Resetting here lets the next gesture record its own origin in onMove.
        mNewPosition = -1;
        mOldPosition = -1;
    }
}
