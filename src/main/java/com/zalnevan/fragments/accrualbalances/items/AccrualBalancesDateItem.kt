/*
 * Shows a date row in a Groupie list through data binding; bind hands the date and the shared
 * ActionListener to the layout's variables, so any click handling lives in the layout, not in this
 * class.
 */
package com.zalnevan.fragments.accrualbalances.items

import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemAccrualBalancesDateBinding
import com.xwray.groupie.databinding.BindableItem

class AccrualBalancesDateItem(
        date: String,
        private val actionListener: ActionListener
) : BindableItem<ItemAccrualBalancesDateBinding>() {
    override fun getLayout(): Int = R.layout.item_accrual_balances_date

    private val date = date

    interface ActionListener {
        fun onClick()
    }

    /**
     * Only stores values on the binding; layout expressions read them later, so the listener
     * passed in is invoked from the view.
     */
    override fun bind(viewBinding: ItemAccrualBalancesDateBinding, position: Int) {
        viewBinding.date = date
        viewBinding.listener = actionListener
    }
}
