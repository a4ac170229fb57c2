package com.ixtetia.navigationdrawer.implementation

import com.ixtetia.navigationdrawer.interfaces.IBaseItem
import com.ixtetia.navigationdrawer.interfaces.IMenuItemGroup

/**
 * Forwards every argument to IMenuItemGroup; items defaults to an empty list, giving a group
 * with no children.
 */
class MenuItemGroup(
    val itemId: Long = -1L,
    val name: String = "",
    val icon: Int = -1,
    val level: Int = 0,
    var checked: Boolean = false,
    val listener: ((IBaseItem) -> Unit)? = null,
    items: List<IBaseItem> = listOf()
) : IMenuItemGroup(itemId, name, icon, level, checked, listener, items)
