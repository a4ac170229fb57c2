package com.ixtetia.paysplitinfo

import android.view.View
import gb.a_2
import gb.b_2

class PaySplitInfoItem(private val onClickListener: View.OnClickListener) : a_2() {
    override fun getLayout(): Int {
        return R.layout.item_pay_split_information
    }

    /**
     * Whole row is clickable; position is ignored, so every row behaves alike.
     */
    override fun bind(viewHolder: b_2, position: Int) {
        viewHolder.itemView.setOnClickListener(onClickListener)
    }
}
