/*
 * An empty Groupie row that just shows its layout; the asset row sets it as the section footer
 * when the asset has compliance issues.
 */
package com.ixtetia.common.items.timeclockitems

import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.Item as GroupieItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class TimeClockAssetNotCompliantItem : GroupieItem() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }

    /**
     * Every instance is equal and hashes by class, so replacing the footer with a new instance is
     * not seen as a change.
     */
    override fun isSameAs(other: Item<*>?): Boolean {
        return other is TimeClockAssetNotCompliantItem
    }

    override fun equals(other: Any?): Boolean {
        return other is TimeClockAssetNotCompliantItem
    }

    override fun hashCode(): Int {
        return TimeClockAssetNotCompliantItem::class.java.hashCode()
    }

    override fun getLayout(): Int {
        return R.layout.timeclock_asset_not_compliant_item
    }
}
