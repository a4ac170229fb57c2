/*
 * Base for Groupie list items with click handling: bind attaches a DispatchingClickListener to the
 * row view, and dispatchClick runs the item's own onClick hook before telling the listener set
 * through setOnClickListener.
 */
package com.zalnevan.fragments.common

import android.view.View
import com.ixtetia.common.components.DispatchingClickListener
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

abstract class BaseItem<T : Item> : Item() {

    companion object {
        // Notifies the item of the click first, then its listener if one is set
        fun dispatchClick(
                item: BaseItem<*>,
                holder: GroupieViewHolder,
                @Suppress("UNUSED_PARAMETER") v: View
        ) {
            item.onClick(holder)

            if (item.listener != null) {
                // The listener is typed OnClickListener<in T>, but here T is unknown, so the
                // unchecked cast lets it be handed the item.
                @Suppress("UNCHECKED_CAST")
                val listener = item.listener as OnClickListener<Item>
                listener.onClick(item)
            }
        }
    }

    interface OnClickListener<T : Item> {
        fun onClick(item: T)
    }

    /**
     * Contravariant, so a listener written for a supertype of T can be set.
     */
    var listener: OnClickListener<in T>? = null

    fun setOnClickListener(listener: OnClickListener<in T>) {
        this.listener = listener
    }

    override fun bind(holder: GroupieViewHolder, position: Int) {
        holder.itemView.setOnClickListener(DispatchingClickListener(5, this, holder))
    }

    /**
     * Subclasses override this to react to a click; it runs before any external listener is
     * notified.
     */
    @Suppress("UNUSED_PARAMETER")
    open fun onClick(holder: GroupieViewHolder) { }
}
