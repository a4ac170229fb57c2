/*
 * A Groupie list row that shows the pay split information layout and passes taps anywhere on the
 * row to the given click listener.
 */
package com.ixtetia.paysplitinfo

import android.view.View
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class PaySplitInfoItem(private val onClickListener: View.OnClickListener) : Item() {
    override fun getLayout(): Int {
        return R.layout.item_pay_split_information
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.setOnClickListener(onClickListener)
    }
}
