/*
 * Connects ItemTouchHelper gestures to an ItemTouchHelperAdapter. By default, drags go up or down
 * and swipes go left or right. A move calls onMoveItem, a swipe calls onRemoveItem, the start of a
 * drag or swipe calls onItemSelected, and the end calls onClear. Long-press drag is turned off, so
 * drags must be started explicitly through ItemTouchHelper. While a swipe is running, the row
 * fades and follows the finger.
 */
package com.ixtetia.itemtouchhelper

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Infix calls group left to right, so the default is (UP or DOWN) to (LEFT or RIGHT): first is the
 * drag flags, second is the swipe flags.
 */
open class ItemTouchHelperCallback(private val adapter: ItemTouchHelperAdapter, private val directions: Pair<Int, Int> = ItemTouchHelper.UP or ItemTouchHelper.DOWN to (ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
) : ItemTouchHelper.SimpleCallback(directions.first, directions.second) {

    private val ALPHA_MAGNIFICATION = 1.2f
    private val ALPHA_FULL = 1.0f

    override fun onMove(recyclerView: RecyclerView, holder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        adapter.onMoveItem(holder.adapterPosition, target.adapterPosition)
        // Returning true tells ItemTouchHelper the move was applied, so it keeps dragging from the
        // target position.
        return true
    }

    override fun onSwiped(holder: RecyclerView.ViewHolder, direction: Int) {
        adapter.onRemoveItem(holder.adapterPosition)
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        // Passing 0 as the swipe flags turns swiping off entirely.
        return directions.second != 0
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // The idle callback at the end of a gesture comes with a null holder, so it is skipped.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder != null) {
            viewHolder.adapterPosition.let {
                adapter.onItemSelected(viewHolder.adapterPosition)
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Called after super has reset the view's drawn state.
        adapter.onClear()
    }

    /**
     * These overrides only call super, so behaviour matches SimpleCallback with the flags passed
     * to the constructor.
     */
    override fun getDragDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return super.getDragDirs(recyclerView, viewHolder)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return super.getMovementFlags(recyclerView, viewHolder)
    }

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return super.getSwipeDirs(recyclerView, viewHolder)
    }

    override fun setDefaultDragDirs(defaultDragDirs: Int) {
        super.setDefaultDragDirs(defaultDragDirs)
    }

    override fun setDefaultSwipeDirs(defaultSwipeDirs: Int) {
        super.setDefaultSwipeDirs(defaultSwipeDirs)
    }

    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // With a width of 1000 and dX of -250, alpha is 1 - 0.25 × 1.2 = 0.7, and it reaches 0
            // at about 833 px.
            val alpha = ALPHA_FULL - Math.abs(dX) / viewHolder.itemView.width.toFloat() * ALPHA_MAGNIFICATION
            viewHolder.itemView.alpha = alpha
            viewHolder.itemView.translationX = dX
        } else {
            // Dragging keeps the default drawing.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }
}
