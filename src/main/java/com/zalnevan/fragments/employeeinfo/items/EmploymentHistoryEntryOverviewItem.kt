/*
 * Binds one employment history overview row, labelled "Hired" or "Terminated" from wasHired. The
 * preformatted date string, which may be null, is the secondary text, and the caller's click
 * listener is attached.
 */
package com.zalnevan.fragments.employeeinfo.items

import android.view.View
import com.xwray.groupie.databinding.BindableItem
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemEmploymentHistoryOverviewItemBinding
import com.xwray.groupie.Item

class EmploymentHistoryEntryOverviewItem(private val wasHired: Boolean, private val date: String?, private val onClickListener: View.OnClickListener) : BindableItem<ItemEmploymentHistoryOverviewItemBinding>() {
    override fun getLayout(): Int = R.layout.item_employment_history_overview_item

    /**
     * Every such row matches every other for diffing.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is EmploymentHistoryEntryOverviewItem

    override fun bind(viewBinding: ItemEmploymentHistoryOverviewItemBinding, position: Int) {
        viewBinding.apply {
            primaryText = if (wasHired) "Hired" else "Terminated"
            secondaryText = date
            this.onClickListener = this@EmploymentHistoryEntryOverviewItem.onClickListener
            notifyChange()
        }
    }
}
