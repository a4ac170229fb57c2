/*
 * Base Groupie row for the navigation drawer: bind indents the row by level, stores isFooter in
 * its view's tag and attaches onClickListener, which by default passes this item to
 * drawerItemOnClick. getId returns drawerItemId as the row's identity.
 */
package com.ixtetia.navigationdrawer.interfaces

import android.view.View
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

abstract class IBaseItem constructor(
        open val drawerItemId: Long,
        open val drawerItemLevel: Int,
        open val drawerItemOnClick: ((IBaseItem) -> Unit)? = null
) :  Item<GroupieViewHolder>() {

    //used for footers
    open val isFooter: Boolean = false
    open val isGroup: Boolean = false
    /**
     * Pixels per level for setPadding: level 2 gives 48 left padding.
     */
    private val indentation = 24

    /**
     * Can be set only inside the module and stays null until then.
     */
    var parentId: Long? = null
        internal set

    open var onClickListener: View.OnClickListener = View.OnClickListener {
        drawerItemOnClick?.invoke(this)
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.itemView) {
            tag = isFooter
            // left padding grows with the item's nesting level
            setPadding(drawerItemLevel * indentation, paddingTop, paddingRight, paddingBottom)
        }
        viewHolder.itemView.setOnClickListener(onClickListener)
    }

    override fun getId(): Long {
        return drawerItemId
    }
}
