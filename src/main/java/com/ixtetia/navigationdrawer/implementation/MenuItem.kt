/*
 * Concrete drawer menu entry that passes its id, label, icon resource, nesting level, checked
 * state, badge count and click callback straight to IMenuItem.
 */
package com.ixtetia.navigationdrawer.implementation

import com.ixtetia.navigationdrawer.interfaces.IBaseItem
import com.ixtetia.navigationdrawer.interfaces.IMenuItem

class MenuItem(
    val itemId: Long = -1L,
    val name: String = "",
    val drawableId: Int = -1,
    val level: Int = 0,
    var checked: Boolean = false,
    override var badgeCount: Int? = null,
    onClickListener: ((IBaseItem) -> Unit)? = null
) : IMenuItem(itemId, name, drawableId, level, checked, badgeCount, onClickListener)
