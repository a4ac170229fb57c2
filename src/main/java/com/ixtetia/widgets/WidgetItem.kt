/*
 * Binds one row of a Groupie list that shows a widget's title, an icon, an optional plus or minus
 * toggle and an optional drag handle, all driven by a WidgetItemModel. The item holds the click
 * callbacks and the ItemTouchHelper. bind wires the toggle to one of the two callbacks depending
 * on showMinusIcon. It sends handle touches to the shared onDragHandleTouch, which asks the helper
 * to drag this row's view holder.
 */
package com.ixtetia.widgets

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class WidgetItem(val model: WidgetItemModel,
                 private val onMinusClicked: (WidgetItem) -> Unit,
                 private val onPlusClicked: (WidgetItem) -> Unit,
                 private val itemTouchHelper: ItemTouchHelper
): Item() {
    override fun getLayout(): Int {
        return R.layout.widget_item
    }

    /**
     * Identity is model equality, which is the data-class comparison of every field, including the
     * mutable flags and the drawable.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>?): Boolean {
        return other is WidgetItem && other.model == model
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.tag = position
        val context = viewHolder.itemView.context
        viewHolder.itemView.findViewById<TextView>(R.id.title).text = model.title

        // NO_ICON means there is no drawable resource, so the image is loaded from model.url,
        // circle-cropped and cross-faded. The colour filter is cleared first because a recycled
        // view may still carry the purple tint set by the other branch.
        if (model.icon == NO_ICON) {
            val icon = viewHolder.itemView.findViewById<ImageView>(R.id.icon)
            icon.clearColorFilter()
            Glide
                    .with(icon.context)
                    .load(model.url)
                    .apply(RequestOptions().circleCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(icon)
        } else {
            val icon = viewHolder.itemView.findViewById<ImageView>(R.id.icon)
            icon.setImageResource(model.icon)
            icon.setColorFilter(ContextCompat.getColor(context, R.color.ixtetiaPurplePrimary))
        }

        val toggle = viewHolder.itemView.findViewById<ImageView>(R.id.toggle)

        if (model.showToggle) {
            toggle.visibility = View.VISIBLE

            if (model.showMinusIcon) {
                // Both branches show the same model.drawable; only the tint and the callback
                // differ.
                toggle.setImageDrawable(model.drawable)
                toggle.setColorFilter(ContextCompat.getColor(context, R.color.ixtetiaRedPrimary))
                toggle.setOnClickListener { onMinusClicked(this) }
            } else {
                toggle.setImageDrawable(model.drawable)
                toggle.setColorFilter(ContextCompat.getColor(context, R.color.ixtetiaMintPrimary))
                toggle.setOnClickListener { onPlusClicked(this) }
            }
        } else {
            // INVISIBLE rather than GONE keeps the toggle's space in the layout. The listener is
            // cleared so a recycled row does not fire a callback from an earlier bind.
            toggle.visibility = View.INVISIBLE
            toggle.setOnClickListener(null)
        }

        val dragHandle = viewHolder.itemView.findViewById<ImageView>(R.id.drag_handle)
        if (model.showDragHandler) {
            dragHandle.visibility = View.VISIBLE
            // Touching the handle starts dragging this row
            dragHandle.setOnTouchListener { view, event -> onDragHandleTouch(this, viewHolder, view, event) }
        } else {
            dragHandle.visibility = View.INVISIBLE
            dragHandle.setOnTouchListener(null)
        }
    }

    companion object {
        /** The toggle's click lambda of bind, for ViewClickDispatcher (15): minus or plus as bind chose. */
        @JvmStatic
        fun onToggleClicked(item: WidgetItem, view: View) {
            if (item.model.showMinusIcon) item.onMinusClicked(item) else item.onPlusClicked(item)
        }

        /**
         * Only ACTION_DOWN starts the drag. Returning false leaves the event unconsumed, so the
         * view's other touch handling still runs.
         */
        @JvmStatic
        fun onDragHandleTouch(item: WidgetItem, viewHolder: GroupieViewHolder, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                item.itemTouchHelper.startDrag(viewHolder)
            }
            return false
        }
    }
}
