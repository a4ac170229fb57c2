// Stand-in for the SwipeRecyclerView library's SwipeRecyclerView (com.swiperecyclerview), which the
// registry does not serve; written from the app's calls, not from the library's source.
package com.swiperecyclerview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupieViewHolder

/**
 * A RecyclerView whose SwipeItem rows can be swiped in their getSwipeDirs() directions to uncover
 * their side panels; the centre view moves, the row stays.
 */
open class SwipeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val touchCallback = object : ItemTouchHelper.Callback() {

        private fun swipeItemOf(viewHolder: ViewHolder): SwipeItem? =
            (viewHolder as? GroupieViewHolder)?.item as? SwipeItem

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
            val item = swipeItemOf(viewHolder) ?: return 0
            return makeMovementFlags(0, item.getSwipeDirs())
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean = false

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
            val item = swipeItemOf(viewHolder) ?: return
            item.openDirection = if (item.openDirection == direction) 0 else direction
            val position = viewHolder.bindingAdapterPosition
            if (position != NO_POSITION) {
                adapter?.notifyItemChanged(position)
            }
        }

        override fun onChildDraw(
            c: Canvas, recyclerView: RecyclerView, viewHolder: ViewHolder,
            dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
        ) {
            val item = swipeItemOf(viewHolder) ?: return
            val panels = item.panelsOf(viewHolder.itemView)
            val start = when (item.openDirection) {
                ItemTouchHelper.RIGHT -> item.revealWidth(panels, ItemTouchHelper.RIGHT).toFloat()
                ItemTouchHelper.LEFT -> -item.revealWidth(panels, ItemTouchHelper.LEFT).toFloat()
                else -> 0f
            }
            val max = item.revealWidth(panels, ItemTouchHelper.RIGHT).toFloat()
            val min = -item.revealWidth(panels, ItemTouchHelper.LEFT).toFloat()
            panels.centre.translationX = (start + dX).coerceIn(minOf(min, start), maxOf(max, start))
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            val item = swipeItemOf(viewHolder) ?: return
            item.applyOpenState(item.panelsOf(viewHolder.itemView))
        }
    }

    init {
        ItemTouchHelper(touchCallback).attachToRecyclerView(this)
    }
}
