/*
 * Shows a titled header with the current sort choice. When that choice is tapped, it passes the
 * item, its current option and all options to the listener, which can set sortOption and rebind.
 * Each option carries a display label and a separate server string.
 */
package com.zalnevan.fragments.recyclerview

import android.view.View
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemHeaderSortBinding
import com.xwray.groupie.databinding.BindableItem

class SortHeaderItem(
    private val text: String? = null,
    var sortOption: SortOption,
    private val onSortClickListener: OnSortClickListener
) : BindableItem<ItemHeaderSortBinding>() {

    enum class SortOption(val value: String) {
        NAME_ASC("Name (A-Z)"),
        NAME_DESC("Name (Z-A)"),
        DATE_DESC("Date (Latest)"),
        DATE_ASC("Date (Oldest)"),
        RESPONSE_DATE_DESC("Approval Date (Latest)"),
        RESPONSE_DATE_ASC("Approval Date (Oldest)");

        /**
         * Maps each option to its server string; for example, DATE_DESC is labelled "Date
         * (Latest)" but its serverValue is "DateDesc".
         */
        val serverValue
            get() = when (this) {
                NAME_ASC -> "EmployeeNameAsc"
                NAME_DESC -> "EmployeeNameDesc"
                DATE_DESC -> "DateDesc"
                DATE_ASC -> "DateAsc"
                RESPONSE_DATE_DESC -> "ResponseDateTimeDesc"
                RESPONSE_DATE_ASC -> "ResponseDateTimeAsc"
            }
    }

    override fun getLayout() = R.layout.item_header_sort

    override fun bind(viewBinding: ItemHeaderSortBinding, position: Int) {
        viewBinding.textTitle.setText(text)
        viewBinding.textSort.setText(sortOption.value)

        viewBinding.textSort.setOnClickListener { view -> onSortHeaderClick(this, view) }
    }

    companion object {
        @JvmStatic
        fun onSortHeaderClick(item: SortHeaderItem, view: View) {
            // The options list follows declaration order, giving six entries from NAME_ASC to
            // RESPONSE_DATE_ASC.
            item.onSortClickListener.onSortClicked(item, item.sortOption, SortOption.values().asList())
        }
    }

    interface OnSortClickListener {
        fun onSortClicked(
            item: SortHeaderItem,
            selectedOption: SortOption,
            options: List<SortOption>
        )
    }
}
