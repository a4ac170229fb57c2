/*
 * Builds a general detail row with up to three text lines, an optional tinted icon, an optional
 * checkbox and a compliance note. Every click is passed to OnItemClickListener, but only when
 * canEdit is true. Full binds set all views and listeners. The payload overload redraws only the
 * parts named by Payload values, so callers can change textSecondary, iconRes, isChecked or
 * textPrimaryColor and refresh just those views.
 */
package com.ixtetia.timesheetdetails.items

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.ixtetia.timesheetdetails.R
import com.ixtetia.timesheetdetails.databinding.ItemTimesheetDetailBinding
import com.xwray.groupie.viewbinding.BindableItem

class TimesheetDetailItem(
    private val textPrimary: String? = null,
    var textSecondary: String? = null,
    private var textTertiary: String? = null,
    var iconRes: Int? = null,
    var textPrimaryColor: Int? = null,
    private var onClickListener: OnItemClickListener? = null,
    private var canEdit: Boolean = true,
    var isChecked: Boolean? = null,
    private var showCompliance: Boolean = false
) : BindableItem<ItemTimesheetDetailBinding>() {

    /**
     * Applied whenever textPrimaryColor is null, so a recycled row never keeps an earlier item's
     * color.
     */
    private val defaultTextColor = Color.parseColor("#DE000000")

    /**
     * The icon view from the latest bind. It is stored even when the icon is hidden.
     */
    var icon: View? = null

    override fun getLayout(): Int = R.layout.item_timesheet_detail

    /**
     * Only onItemClicked and onItemLongClicked default to no-ops. Text-primary and icon clicks
     * fall back to onItemClicked, so overriding onItemClicked alone handles all three short
     * clicks.
     */
    interface OnItemClickListener {
        fun onTextPrimaryClicked(item: TimesheetDetailItem) = onItemClicked(item)
        fun onItemLongClicked(item: TimesheetDetailItem) = Unit
        fun onItemClicked(item: TimesheetDetailItem) = Unit
        fun onIconClicked(item: TimesheetDetailItem) = onItemClicked(item)
    }

    /**
     * Change payloads for partial rebinds. Each value reruns one bind helper.
     */
    enum class Payload {
        TEXT_SECONDARY,
        ICON,
        IS_CHECKED,
        TEXT_PRIMARY_COLOR
    }

    private fun bindTextSecondary(viewBinding: ItemTimesheetDetailBinding) {
        viewBinding.textSecondary.text = textSecondary.orEmpty()
    }

    /**
     * A non-null isChecked shows the checkbox in place of the secondary text. Null restores the
     * secondary text.
     */
    private fun bindIsChecked(viewBinding: ItemTimesheetDetailBinding) {
        val isItemChecked = isChecked
        if (isItemChecked != null) {
            viewBinding.apply {
                checkBox.visibility = View.VISIBLE
                textSecondary.visibility = View.GONE
                checkBox.isChecked = isItemChecked
            }
        } else {
            viewBinding.apply {
                checkBox.visibility = View.GONE
                textSecondary.visibility = View.VISIBLE
            }
        }
    }

    private fun bindIcon(viewBinding: ItemTimesheetDetailBinding) {
        val vIconRes = iconRes
        // The icon appears only when an icon is set and the row is editable. A read-only row
        // therefore has no visible icon to tap.
        if (vIconRes != null && canEdit) {
            viewBinding.apply {
                icon.setImageResource(vIconRes)
                // The clear icon is tinted red; every other icon is tinted purple.
                when (iconRes) {
                    R.drawable.ic_clear_white_24dp -> {
                        icon.setColorFilter(
                            ContextCompat.getColor(root.context, R.color.ixtetia_red_1))
                    }
                    else -> {
                        icon.setColorFilter(
                            ContextCompat.getColor(root.context, R.color.ixtetia_purple_2))
                    }
                }
                icon.visibility = View.VISIBLE
            }
        } else {
            viewBinding.icon.visibility = View.GONE
        }

        icon = viewBinding.icon
    }

    private fun bindTextPrimaryColor(viewBinding: ItemTimesheetDetailBinding) {
        val color = textPrimaryColor
        if (color != null) {
            viewBinding.textPrimary.setTextColor(color)
        } else {
            viewBinding.textPrimary.setTextColor(defaultTextColor)
        }
    }

    override fun bind(viewBinding: ItemTimesheetDetailBinding, position: Int) {
        viewBinding.textPrimary.text = textPrimary.orEmpty()
        viewBinding.textSecondary.text = textSecondary.orEmpty()
        viewBinding.textTertiary.text = textTertiary.orEmpty()
        // Tertiary text takes up no space when it is null or blank.
        viewBinding.textTertiary.visibility =
            if (textTertiary.isNullOrBlank()) View.GONE else View.VISIBLE

        // Each listener goes through a dispatch method that checks canEdit. A read-only row
        // ignores clicks but stays tappable.
        viewBinding.root.setOnClickListener { dispatchItemClick(viewBinding) }
        viewBinding.root.setOnLongClickListener { dispatchLongClick(viewBinding) }
        viewBinding.textPrimary.setOnClickListener {
            dispatchTextPrimaryClick(viewBinding)
        }
        viewBinding.icon.setOnClickListener {
            dispatchIconClick(viewBinding)
        }

        viewBinding.textCompliance.apply {
            if (showCompliance) {
                text = context.getString(R.string.asset_compliance_msg)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // These helpers run last, so the full bind and the payload path apply the same color, icon
        // and checkbox rules.
        bindTextPrimaryColor(viewBinding)
        bindIcon(viewBinding)
        bindIsChecked(viewBinding)
    }

    override fun bind(
        viewBinding: ItemTimesheetDetailBinding,
        position: Int,
        payloads: List<Any>?
    ) {
        // Payloads are checked independently. For example, [ICON, IS_CHECKED] reruns only bindIcon
        // and bindIsChecked, leaving the texts and listeners as they were.
        if (!payloads.isNullOrEmpty()) {
            if (payloads.contains(Payload.TEXT_SECONDARY)) {
                bindTextSecondary(viewBinding)
            }
            if (payloads.contains(Payload.ICON)) {
                bindIcon(viewBinding)
            }
            if (payloads.contains(Payload.IS_CHECKED)) {
                bindIsChecked(viewBinding)
            }
            if (payloads.contains(Payload.TEXT_PRIMARY_COLOR)) {
                bindTextPrimaryColor(viewBinding)
            }
        } else {
            // A null or empty payload list means the row must be fully redrawn.
            bind(viewBinding, position)
        }
    }

    fun dispatchLongClick(viewBinding: ItemTimesheetDetailBinding): Boolean {
        if (canEdit) onClickListener?.onItemLongClicked(this)
        // Always reports the long press as handled, even when the row is read-only or has no
        // listener.
        return true
    }

    fun dispatchTextPrimaryClick(viewBinding: ItemTimesheetDetailBinding) {
        if (canEdit) onClickListener?.onTextPrimaryClicked(this@TimesheetDetailItem)
    }

    fun dispatchItemClick(viewBinding: ItemTimesheetDetailBinding) {
        if (canEdit) onClickListener?.onItemClicked(this@TimesheetDetailItem)
    }

    private fun dispatchIconClick(viewBinding: ItemTimesheetDetailBinding) {
        if (canEdit) onClickListener?.onIconClicked(this@TimesheetDetailItem)
    }

    companion object {
        /** The icon listener, as ViewClickDispatcher calls it. */
        @JvmStatic
        fun onViewClicked(item: TimesheetDetailItem, view: View) {
            // Applies the same canEdit rule as dispatchIconClick.
            if (item.canEdit) item.onClickListener?.onIconClicked(item)
        }
    }
}
