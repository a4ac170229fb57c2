/*
 * Renders one timesheet row in a Groupie list: bind copies the constructor's texts, icon and tint
 * onto the generated view binding and attaches the optional click listener to the whole row.
 */
package com.zalnevan.fragments.timesheets

import android.view.View

import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.TimesheetsItemBinding

import com.xwray.groupie.databinding.BindableItem

class TimesheetsItem(
    private val textPrimary: String?,
    private val textSecondary: String?,
    private val textTime: String? = null,
    private val icon: Int,
    private val color: Int,
    private var isLast: Boolean = false,
    private val onClickListener: View.OnClickListener? = null
) : BindableItem<TimesheetsItemBinding>() {

    override fun getLayout(): Int {
        return R.layout.timesheets_item
    }

    override fun bind(viewBinding: TimesheetsItemBinding, position: Int) {
        viewBinding.textPrimary.text = textPrimary
        viewBinding.textSecondary.text = textSecondary
        viewBinding.textTime.text = textTime
        viewBinding.icon.setImageResource(icon)
        viewBinding.icon.setColorFilter(color)
        viewBinding.root.setOnClickListener(onClickListener)
        // The time text is collapsed rather than shown empty when no time was supplied, so rows
        // built without textTime lose that view entirely.
        viewBinding.textTime.visibility = if (textTime != null) View.VISIBLE else View.GONE
        // Only the item flagged as last shows its bottom divider.
        viewBinding.dividerBottom.visibility =
            if(isLast){ View.VISIBLE } else { View.GONE }
    }

}
