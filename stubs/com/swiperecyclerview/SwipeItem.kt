// Stand-in for the SwipeRecyclerView library's SwipeItem (com.swiperecyclerview, built on Groupie's
// kotlin-android-extensions flavour), which the registry does not serve; written from the app's
// calls, not from the library's source.
package com.swiperecyclerview

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.ItemTouchHelper
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import java.util.WeakHashMap

/**
 * A row made of a centre view over optional left and right panels, all inflated into the container
 * layout (a FrameLayout with no children of its own). Swiping the row right (see
 * SwipeRecyclerView) slides the centre right and reveals the right panel, laid along the start
 * edge; swiping left reveals the left panel along the end edge. Swiping the same way again closes
 * it. Without a container layout the row is just the centre.
 */
abstract class SwipeItem : Item {

    constructor() : super()

    constructor(id: Long) : super(id)

    internal class Panels(val centre: View, val left: View?, val right: View?)

    /** The direction the row is open to (ItemTouchHelper.LEFT or RIGHT), or 0 when closed. */
    var openDirection: Int = 0
        internal set

    open fun getContainerLayout(): Int? = null

    abstract fun getCentreLayout(): Int

    open fun getLeftLayout(): Int? = null

    open fun getRightLayout(): Int? = null

    abstract fun bindCentre(centreView: View, position: Int)

    open fun bindLeft(leftView: View?, position: Int) {}

    open fun bindRight(rightView: View?, position: Int) {}

    override fun getLayout(): Int = getContainerLayout() ?: getCentreLayout()

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val panels = panelsOf(viewHolder.itemView)
        bindLeft(panels.left, position)
        bindRight(panels.right, position)
        bindCentre(panels.centre, position)
        applyOpenState(panels)
    }

    internal fun panelsOf(itemView: View): Panels {
        panelsByView[itemView]?.let { return it }
        val container = itemView as? ViewGroup
        val panels = if (getContainerLayout() == null || container == null) {
            Panels(itemView, null, null)
        } else {
            val inflater = LayoutInflater.from(container.context)
            val left = getLeftLayout()?.let { inflater.inflate(it, container, false) }
            val right = getRightLayout()?.let { inflater.inflate(it, container, false) }
            // The right panel is uncovered by a right swipe, so it lies along the start edge.
            right?.let { container.addView(it, panelParams(it, Gravity.START or Gravity.CENTER_VERTICAL)) }
            left?.let { container.addView(it, panelParams(it, Gravity.END or Gravity.CENTER_VERTICAL)) }
            val centre = inflater.inflate(getCentreLayout(), container, false)
            container.addView(centre)
            Panels(centre, left, right)
        }
        panelsByView[itemView] = panels
        return panels
    }

    private fun panelParams(panel: View, gravity: Int): ViewGroup.LayoutParams {
        val params = panel.layoutParams
        return if (params is FrameLayout.LayoutParams) {
            params.apply { this.gravity = gravity }
        } else {
            FrameLayout.LayoutParams(
                params?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                params?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
                gravity
            )
        }
    }

    /** Width of the panel that a swipe in this direction uncovers (0 if there is none). */
    internal fun revealWidth(panels: Panels, direction: Int): Int = when (direction) {
        ItemTouchHelper.RIGHT -> panels.right?.width ?: 0
        ItemTouchHelper.LEFT -> panels.left?.width ?: 0
        else -> 0
    }

    internal fun applyOpenState(panels: Panels) {
        val apply = {
            panels.centre.translationX = when (openDirection) {
                ItemTouchHelper.RIGHT -> revealWidth(panels, ItemTouchHelper.RIGHT).toFloat()
                ItemTouchHelper.LEFT -> -revealWidth(panels, ItemTouchHelper.LEFT).toFloat()
                else -> 0f
            }
        }
        apply()
        // Panels are measured only after layout, so the offset is set again then.
        if (openDirection != 0 && panels.centre.width == 0) panels.centre.post { apply() }
    }

    internal companion object {
        val panelsByView = WeakHashMap<View, Panels>()
    }
}
