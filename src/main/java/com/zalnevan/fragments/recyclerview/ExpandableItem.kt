/*
 * Acts as the clickable header of a Groupie ExpandableGroup, showing a text and an arrow that
 * reflects whether the group is open. The group hands itself in through setExpandableGroup, and
 * that must happen before bind, because bind and the click handler both read the lateinit field.
 * bind draws a static arrow, and a click toggles the group and then swaps in an animated drawable
 * that plays the transition.
 */
package com.zalnevan.fragments.recyclerview

import android.graphics.drawable.Animatable
import android.view.View
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemExpandableBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.databinding.BindableItem

class ExpandableItem(val text: String?) : BindableItem<ItemExpandableBinding>(),
    com.xwray.groupie.ExpandableItem {
    override fun getLayout() = R.layout.item_expandable

    private lateinit var expandableGroup: ExpandableGroup

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    override fun bind(viewBinding: ItemExpandableBinding, position: Int) {

        viewBinding.text.setText(text)

        with(viewBinding.expandArrow) {
            visibility = View.VISIBLE
            when (expandableGroup.isExpanded) {
                true -> setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp)
                false -> setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
            }
        }

        viewBinding.root.setOnClickListener { view -> handleExpandClick(this, viewBinding, view) }
    }

    /**
     * Picks the animation from the state after the toggle, so a group that has just opened gets
     * expand_animated. The resource must be an Animatable drawable or the cast throws.
     */
    private fun bindExpandIcon(viewBinding: ItemExpandableBinding) {
        with(viewBinding.expandArrow) {
            visibility = View.VISIBLE
            setImageResource(
                if (expandableGroup.isExpanded)
                    R.drawable.expand_animated
                else R.drawable.collapse_animated
            )
            (drawable as Animatable).start()
        }
    }

    companion object {
        fun handleExpandClick(item: ExpandableItem, viewBinding: ItemExpandableBinding, view: View) {
            item.expandableGroup.onToggleExpanded()

            item.bindExpandIcon(viewBinding)
        }
    }
}
