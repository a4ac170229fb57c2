/*
 * An empty Groupie row that just shows its layout; the asset row sets it as the section header
 * when no readings exist.
 */
package com.ixtetia.common.items.timeclockitems

import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.Item as GroupieItem
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class TimeClockAssetMissingUOMItem : GroupieItem() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }

    /**
     * Equality is by class alone, so repeated setHeader calls with a new instance count as the
     * same unchanged row.
     */
    override fun isSameAs(other: Item<*>?): Boolean {
        return other is TimeClockAssetMissingUOMItem
    }

    override fun equals(other: Any?): Boolean {
        return other is TimeClockAssetMissingUOMItem
    }

    override fun hashCode(): Int {
        return TimeClockAssetMissingUOMItem::class.java.hashCode()
    }

    override fun getLayout(): Int {
        return R.layout.timeclock_asset_missing_uom_item
    }
}
