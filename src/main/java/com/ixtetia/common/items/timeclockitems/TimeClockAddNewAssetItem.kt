/*
 * A Groupie row whose whole view runs the supplied callback when tapped, and which binds no other
 * data.
 */
package com.ixtetia.common.items.timeclockitems

import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.Item as GroupieItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class TimeClockAddNewAssetItem(private val onClick: () -> Unit) : GroupieItem() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.setOnClickListener { onClick() }
    }

    /**
     * Every instance counts as the same row with the same content, so a list diff keeps the bound
     * view and its old click callback even if a new instance carries a different one.
     */
    override fun isSameAs(other: Item<*>?): Boolean {
        return other is TimeClockAddNewAssetItem
    }

    override fun equals(other: Any?): Boolean {
        return other is TimeClockAddNewAssetItem
    }

    /**
     * Class-based hash so it agrees with equals, which treats all instances as equal.
     */
    override fun hashCode(): Int {
        return TimeClockAddNewAssetItem::class.java.hashCode()
    }

    override fun getLayout(): Int {
        return R.layout.timeclock_add_new_asset_item
    }
}
