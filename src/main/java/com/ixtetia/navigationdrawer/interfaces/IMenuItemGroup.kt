/*
 * Represents a navigation drawer entry that is also a Groupie expandable header, keeping its
 * checked state equal to the expanded state of its ExpandableGroup. Construction sets each child's
 * parentId to this item's id. A click toggles the group, copies the result into drawerItemChecked,
 * calls the optional callback and checks the row. A bind draws the row from drawerItemChecked,
 * then toggles the group if the two states differ. Both paths read the lateinit expandableGroup,
 * so setExpandableGroup must run first.
 */
package com.ixtetia.navigationdrawer.interfaces

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CheckedTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.ixtetia.navigationdrawer.R
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.GroupieViewHolder

open class IMenuItemGroup(
    override val drawerItemId: Long,
    override val drawerItemName: String,
    override val drawerItemIcon: Int,
    override val drawerItemLevel: Int,
    override var drawerItemChecked: Boolean,
    override val drawerItemOnClick: ((item: IBaseItem) -> Unit)? = null,
    val items: List<IBaseItem>
) : IMenuItem(
    drawerItemId = drawerItemId,
    drawerItemName = drawerItemName,
    drawerItemLevel = drawerItemLevel,
    drawerItemIcon = drawerItemIcon,
    drawerItemChecked = drawerItemChecked,
    badgeCount = null,
    drawerItemOnClick = drawerItemOnClick
), ExpandableItem {

    companion object {
        fun handleItemClick(group: IMenuItemGroup, v: View) {
            group.expandableGroup.onToggleExpanded()
            // The checked state follows the group after the toggle: a collapsed group becomes
            // expanded, drawerItemChecked turns true, and the callback sees the new value.
            group.drawerItemChecked = group.expandableGroup.isExpanded
            group.drawerItemOnClick?.invoke(group)
            // Sets the shown text view directly, so the row reflects the new state without waiting
            // for another bind.
            v.findViewById<CheckedTextView>(R.id.navigation_drawer_menu_item_name).isChecked =
                group.expandableGroup.isExpanded

        }

        // Brings the group's expanded state in line with the item's checked state.
        private fun syncExpandableGroup(group: IMenuItemGroup) {
            if (group.expandableGroup.isExpanded != group.drawerItemChecked) {
                group.expandableGroup.onToggleExpanded()
            }
        }
    }

    init {
        items.forEach {
            it.parentId = this.drawerItemId
        }
    }

    override val isGroup: Boolean = true

    override var onClickListener: View.OnClickListener =
        View.OnClickListener { handleItemClick(this, it) }

    override fun getLayout(): Int = R.layout.navigation_drawer_menu_item

    /**
     * Loads a drawable tinted gray; requireNotNull throws IllegalArgumentException if the resource
     * cannot be loaded.
     */
    private fun getDrawable(drawableId: Int, context: Context): Drawable {
        return requireNotNull(ContextCompat.getDrawable(context, drawableId)).apply {
            DrawableCompat.setTint(
                this,
                ContextCompat.getColor(context, R.color.navigation_drawer_gray_3)
            )
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        viewHolder.itemView.findViewById<CheckedTextView>(R.id.navigation_drawer_menu_item_name)
            .apply {
                // The item icon goes on the left and the stateful drop-down arrow on the right;
                // the arrow's look follows isChecked, which is set just below.
                setCompoundDrawablesWithIntrinsicBounds(
                    getDrawable(drawerItemIcon, context),
                    null,
                    getDrawable(R.drawable.navigation_drawer_icon_drop_down_stateful, context),
                    null
                )
                isChecked = drawerItemChecked
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.navigation_drawer_gray_3
                    )
                )
                DrawableCompat.setTint(
                    background, ContextCompat
                        .getColor(
                            context,
                            R.color.navigation_drawer_transparent
                        )
                )
                // Posting runs the sync after bind returns, so the toggle, which changes the
                // group's visible children, does not happen inside the binding call.
                post { syncExpandableGroup(this@IMenuItemGroup) }
            }
    }

    private lateinit var expandableGroup: ExpandableGroup
    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

}
