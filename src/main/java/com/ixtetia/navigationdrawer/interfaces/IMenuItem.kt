/*
 * Checkable drawer row showing an icon, a name and an optional badge. A click flips
 * drawerItemChecked, runs the callback, then restyles the name view; bind sets the text, applies
 * the same styling from the current state and formats the badge. Checked rows get orange text and
 * icon on a black background tint, and unchecked rows get gray text and icon on a transparent
 * tint.
 */
package com.ixtetia.navigationdrawer.interfaces

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.ixtetia.navigationdrawer.R
import com.xwray.groupie.GroupieViewHolder

open class IMenuItem(
    override val drawerItemId: Long,
    open val drawerItemName: String,
    open val drawerItemIcon: Int,
    override val drawerItemLevel: Int,
    open var drawerItemChecked: Boolean,
    open var badgeCount: Int?,
    override val drawerItemOnClick: ((IBaseItem) -> Unit)? = null
) : IBaseItem(drawerItemId, drawerItemLevel, drawerItemOnClick) {

    override var onClickListener: View.OnClickListener = View.OnClickListener { view ->
        drawerItemChecked = !drawerItemChecked
        drawerItemOnClick?.invoke(this)
        // The base bind sets this listener on the row's itemView, so this finds the name view
        // inside that row.
        updateForCheckedState(view.findViewById(R.id.navigation_drawer_menu_item_name))
    }

    private fun getDrawable(context: Context, checked: Boolean): Drawable {
        // mutate keeps the tint off other users of the same resource; requireNotNull throws if the
        // icon cannot be loaded.
        val icon = requireNotNull(ContextCompat.getDrawable(context, drawerItemIcon)).mutate()
        if (checked) {
            DrawableCompat.setTint(icon, ContextCompat.getColor(context, R.color.navigation_drawer_orange))
        } else {
            //not checked
            DrawableCompat.setTint(icon, ContextCompat.getColor(context, R.color.navigation_drawer_gray_3))
        }
        return icon
    }

    private fun updateForCheckedState(view: CheckedTextView) {
        val context = view.context
        view.setCompoundDrawablesWithIntrinsicBounds(
            getDrawable(context, drawerItemChecked),
            null,
            null,
            null
        )
        if (drawerItemChecked) {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.navigation_drawer_orange))
            // Requires the name view's layout to give it a background; mutate keeps the tint from
            // changing shared drawable state.
            DrawableCompat.setTint(view.background.mutate(), ContextCompat.getColor(view.context, R.color.navigation_drawer_black))
        } else {
            view.setTextColor(ContextCompat.getColor(view.context, R.color.navigation_drawer_gray_3))
            DrawableCompat.setTint(
                view.background.mutate(),
                ContextCompat.getColor(
                    view.context,
                    R.color.navigation_drawer_transparent
                )
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        viewHolder.itemView.findViewById<CheckedTextView>(R.id.navigation_drawer_menu_item_name)
            .apply {
                text = drawerItemName
                updateForCheckedState(this)
            }
        viewHolder.itemView.findViewById<TextView>(R.id.navigation_drawer_menu_item_badge)
            .apply {
                // Null and 0 hide the badge; any other value, negatives included, is shown.
                if (badgeCount == 0 || badgeCount == null) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    // 150 shows "99+", and 42 shows "42".
                    text = if ((badgeCount ?: 0) > 99) {
                        "99+"
                    } else {
                        badgeCount?.toString()
                    }
                }
            }
    }

    /**
     * Layout that Groupie inflates for this row.
     */
    override fun getLayout(): Int = R.layout.navigation_drawer_menu_item
}
