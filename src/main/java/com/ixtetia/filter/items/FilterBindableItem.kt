/*
 * Base row for Groupie lists that sends filter change payloads to onPayloadChanges instead of
 * doing a full rebind, and records the inflated root view.
 */
package com.ixtetia.filter.items

import android.view.View
import androidx.databinding.ViewDataBinding
import com.ixtetia.filter.models.FilterChanges
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder

abstract class FilterBindableItem<T: ViewDataBinding> : BindableItem<T>() {
    open var anchor: View? = null
    lateinit var rootView: View

    override fun bind(viewHolder: GroupieViewHolder<T>, position: Int, payloads: MutableList<Any>) {
        // Type arguments are erased at runtime, so this keeps any Pair payload, not only pairs
        // keyed by FilterChanges.
        val changes = payloads.filterIsInstance<Pair<FilterChanges, Any?>>()
        if(changes.isNotEmpty()) onPayloadChanges(viewHolder, changes)
        else super.bind(viewHolder, position, payloads)
    }

    abstract fun onPayloadChanges(
        viewHolder: GroupieViewHolder<T>,
        payloads: List<Pair<FilterChanges, Any?>>
    )

    override fun createViewHolder(itemView: View): GroupieViewHolder<T> {
        // rootView is set only here, so reading it before the view holder is created throws.
        return super.createViewHolder(itemView).also {
            rootView = itemView
        }
    }
}
