/*
 * Groupie BindableItem that renders one OnTheseDates in the item_on_these_dates layout. bind
 * chooses which of three icon views to show from the stored drawable id and tints the circle with
 * iconColor. It then fills the employee name, the type name and a date line. The date line turns
 * server-format dates into display format, giving one date when start and end match and a "start -
 * end" range otherwise.
 */
package com.zalnevan.fragments.leaveapplication

import android.view.View
import androidx.core.content.ContextCompat
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemOnTheseDatesBinding

import com.xwray.groupie.databinding.BindableItem

class OnTheseDatesItem(private val onTheseDates: OnTheseDates) :
    BindableItem<ItemOnTheseDatesBinding>() {
    override fun getLayout() = R.layout.item_on_these_dates
    override fun bind(viewBinding: ItemOnTheseDatesBinding, position: Int) {
        // Any icon id not listed, including null, leaves the three icon views' visibility
        // unchanged.
        when (onTheseDates.icon) {
            R.drawable.ic_minus_circle_black_12dp, R.drawable.ic_minus_circle_black_24dp -> {
                viewBinding.apply {
                    crossIcon.visibility = View.GONE
                    minusIcon.visibility = View.VISIBLE
                    circleIcon.visibility = View.GONE
                }
            }
            R.drawable.ic_clear_white_18dp, R.drawable.ic_clear_white_24dp -> {
                viewBinding.apply {
                    crossIcon.visibility = View.VISIBLE
                    minusIcon.visibility = View.GONE
                    circleIcon.visibility = View.GONE
                }
            }
            R.drawable.ic_circle_black_12dp -> {
                viewBinding.apply {
                    crossIcon.visibility = View.GONE
                    minusIcon.visibility = View.GONE
                    circleIcon.visibility = View.VISIBLE
                    // mutate gives this drawable its own state, so the tint does not spread to
                    // other views using the same resource. With no iconColor the tint is black.
                    circleIcon.drawable.mutate().setTint(
                        ContextCompat.getColor(
                            viewBinding.root.context,
                            onTheseDates.iconColor ?: R.color.black
                        )
                    )
                }
            }
        }
        viewBinding.apply {
            textPrimaryTop.text = onTheseDates.employeeName
            textSecondary.text = onTheseDates.leaveTypeName
            // Two null dates are equal too and show "?". Otherwise, a side that is null or fails
            // to convert shows "?", as in "? - end".
            textPrimaryBottom.text = if (onTheseDates.startDate == onTheseDates.endDate) {
                onTheseDates.startDate?.convertToFormat(
                    DateRegex.ServerDateRegex,
                    DateFormat.DisplayDateFormat
                )
                    ?: "?"
            } else {
                StringBuilder().apply {
                    append(
                        onTheseDates.startDate?.convertToFormat(
                            DateRegex.ServerDateRegex,
                            DateFormat.DisplayDateFormat
                        )
                            ?: "?"
                    )
                    append(" - ")
                    append(
                        onTheseDates.endDate?.convertToFormat(
                            DateRegex.ServerDateRegex,
                            DateFormat.DisplayDateFormat
                        )
                            ?: "?"
                    )
                }
            }
        }
    }
}
