/*
 * Renders a section header row in a Groupie list, with a title and an optional up/down selector.
 * When an action is given, bind shows the selector, takes its label from setLabel and wraps the
 * action so that every onDown or onUp call is followed by reading the label again. Without an
 * action, bind hides the selector and clears its label and callback, so a recycled view keeps
 * nothing from an earlier bind.
 */
package com.zalnevan.fragments.employeeinfo.items

import android.view.View
import com.xwray.groupie.databinding.BindableItem
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemContactHeaderBinding
import com.xwray.groupie.Item

class ContactHeaderItem(private val title: String, private val onAction: SelectorAction?) : BindableItem<ItemContactHeaderBinding>() {

    /**
     * showSelector and setLabel have defaults of false and an empty string, so an implementer must
     * supply only onDown and onUp.
     */
    interface SelectorAction {
        fun showSelector(): Boolean = false
        fun setLabel(): String = ""
        fun onDown()
        fun onUp()
    }

    override fun getLayout(): Int = R.layout.item_contact_header

    override fun isSameAs(other: Item<*>): Boolean =
        other is ContactHeaderItem

    override fun bind(viewBinding: ItemContactHeaderBinding, position: Int) {
        viewBinding.apply {
            this.title = this@ContactHeaderItem.title

            onAction?.let {
                showSelector = it.showSelector()
                layoutSelector.label = it.setLabel()
                layoutSelector.root.visibility = View.VISIBLE
                // Refresh the label after each step so it reflects the new selection
                layoutSelector.onAction = object : SelectorAction {
                    override fun onDown() {
                        it.onDown()
                        layoutSelector.label = it.setLabel()
                    }

                    override fun onUp() {
                        it.onUp()
                        layoutSelector.label = it.setLabel()
                    }
                }
            } ?: run {
                // INVISIBLE rather than GONE keeps the selector's space in the layout, so the
                // title does not shift.
                layoutSelector.root.visibility = View.INVISIBLE
                layoutSelector.onAction = null
                layoutSelector.label = ""
                showSelector = false
            }
            notifyChange()
        }
    }
}
