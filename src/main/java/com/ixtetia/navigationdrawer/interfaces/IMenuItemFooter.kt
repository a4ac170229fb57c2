/*
 * Footer drawer row with a gray icon and title and no checked state or badge. It sets isFooter, so
 * the base bind stores true in the view's tag, and it keeps the base click listener, which only
 * passes the item to the callback.
 */
package com.ixtetia.navigationdrawer.interfaces

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.ixtetia.navigationdrawer.R
import com.xwray.groupie.GroupieViewHolder

open class IMenuItemFooter(
    override val drawerItemId: Long,
    private val drawerItemName: String,
    private val drawerItemIcon: Int,
    override val drawerItemOnClick: ((IBaseItem) -> Unit)? = null
) : IBaseItem(drawerItemId, 0, drawerItemOnClick) {
    override val isFooter: Boolean = true

    private fun getDrawable(icon: Int, context: Context): Drawable {
        // Throws if the icon resource cannot be loaded.
        val image = requireNotNull(ContextCompat.getDrawable(context, icon))
        DrawableCompat.setTint(image, ContextCompat.getColor(context, R.color.navigation_drawer_gray_3))
        return image
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        viewHolder.itemView.findViewById<TextView>(R.id.navigation_drawer_menu_footer_title)
            .apply {
                text = drawerItemName
                setCompoundDrawablesWithIntrinsicBounds(getDrawable(drawerItemIcon, context), null, null, null)
                setTextColor(ContextCompat.getColor(context, R.color.navigation_drawer_gray_3))
            }
    }

    override fun getLayout(): Int = R.layout.navigation_drawer_menu_footer
}
