/*
 * Footer entry for logging out, built by passing its id, label, icon resource and click callback
 * unchanged to IMenuItemFooter.
 */
package com.ixtetia.navigationdrawer.implementation

import com.ixtetia.navigationdrawer.interfaces.IBaseItem
import com.ixtetia.navigationdrawer.interfaces.IMenuItemFooter

class MenuLogoutItem(
    val itemId: Long = -1L,
    private val name: String = "",
    private val drawableId: Int = -1,
    private val onLogoutClickListener: ((IBaseItem) -> Unit)? = null
) : IMenuItemFooter(itemId, name, drawableId, onLogoutClickListener)
