/*
 * Receives the move, swipe-removal, selection and clear events of list items.
 */
package com.ixtetia.itemtouchhelper

interface ItemTouchHelperAdapter {

    fun onClear()

    fun onItemSelected(position: Int)

    fun onMoveItem(fromPosition: Int, toPosition: Int)

    fun onRemoveItem(position: Int)
}
