/*
 * Inflates item_dummy and binds nothing, so the row shows the layout exactly as inflated.
 */
package com.ixtetia.groupieitems

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class DummyItem : Item() {
    override fun getLayout() = R.layout.item_dummy

    override fun bind(viewHolder: GroupieViewHolder, position: Int) = Unit
}
