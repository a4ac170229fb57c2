/*
 * Renders one draft timesheet as a Groupie list row showing its date, time, project and duration
 * as sized text spans, plus a submit button and a selection check box. A full bind fills the text
 * and attaches listeners that report to an OnInteractionListener, while an IS_CHECKED payload bind
 * only writes isChecked back to the box. A time that contains "?" shows a warning icon and hides
 * submit; otherwise the isSubmitting flag, set when submit is clicked, keeps submit hidden across
 * rebinds. As in the approval row, isCheckedByUser is cleared while the item sets the box itself,
 * so the listener can tell those changes from user input.
 */
package com.zalnevan.fragments.pendingactions.pages.drafttimesheets

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.Timesheet
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.DraftsItemBinding
import com.xwray.groupie.databinding.BindableItem
import android.widget.CompoundButton

class DraftApprovalsItem(
    val timesheet: Timesheet,
    var isChecked: Boolean,
    val onInteractionListener: OnInteractionListener? = null
) : BindableItem<DraftsItemBinding>() {

    /**
     * Passed to the listener as isHuman; it is false only while bindIsChecked runs.
     */
    private var isCheckedByUser = true

    /**
     * Set by onApproveClick and never cleared in this class, so once submit is clicked the button
     * stays hidden on later binds of this item.
     */
    private var isSubmitting = false

    override fun getLayout() = R.layout.drafts_item

    /**
     * A null or empty payload list falls back to the full bind; only IS_CHECKED triggers a partial
     * update.
     */
    override fun bind(viewBinding: DraftsItemBinding, position: Int, payloads: MutableList<Any>?) {
        when {
            payloads.isNullOrEmpty() -> bind(viewBinding, position)
            else -> {
                if (payloads.contains(Payload.IS_CHECKED)) {
                    bindIsChecked(viewBinding)
                }
            }
        }
    }

    override fun bind(viewBinding: DraftsItemBinding, position: Int) {
        viewBinding.root.setOnClickListener { _ ->
            onInteractionListener?.onItemClicked(this)
        }

        // Routes through the companion onApproveClick so the in-bind click and external callers
        // share the same steps.
        viewBinding.buttonSubmit.setOnClickListener { view ->
            onApproveClick(viewBinding, this@DraftApprovalsItem, view)
        }

        viewBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            this.isChecked = isChecked
            onInteractionListener?.onCheckedChanged(this@DraftApprovalsItem, isChecked, isCheckedByUser)
        }

        // The server date is reformatted for display before styling; a null date or a null
        // conversion result leaves the text null.
        viewBinding.textDate.text = createDateSpan(timesheet.date?.convertToFormat(
            parseUsingRegex = DateRegex.ServerDateRegex,
            toFormat = DateFormat.DisplayDateFormat
        ))
        // The time is wrapped in parentheses, so a time "X" is shown as "(X)" in the smaller
        // project style; a null time gives null text.
        viewBinding.textTime.text = timesheet.getTime()?.let { createProjectSpan(text = "(" + it + ")") }
        viewBinding.textProject.text = timesheet.projectName?.let { createProjectSpan(text = it) }
        viewBinding.textDuration.text = createDateSpan(timesheet.getDuration())


        // A "?" anywhere in the time string counts as incomplete, so the warning icon replaces the
        // spinner and submit button.
        if(timesheet.getTime() != null && timesheet.getTime()!!.contains("?"))
        {
            viewBinding.iconWarning.visibility = View.VISIBLE
            viewBinding.progressSpinnerApprove.visibility = View.GONE
            viewBinding.buttonSubmit.hide()
        }
        else {

            viewBinding.iconWarning.visibility = View.GONE
            // The spinner is visible in this branch whatever isSubmitting is; only the submit
            // button's visibility follows the flag.
            viewBinding.progressSpinnerApprove.visibility = View.VISIBLE

            if (isSubmitting) {
                viewBinding.buttonSubmit.hide()
            } else {
                viewBinding.buttonSubmit.show()
            }
        }

        // Done last, after the check box listener is attached, so this change reaches the listener
        // marked as not made by the user.
        bindIsChecked(viewBinding)
    }

    private fun bindIsChecked(viewBinding: DraftsItemBinding) {
        // Check changes made here are reported to the listener as not made by the user
        isCheckedByUser = false
        viewBinding.checkBox.isChecked = isChecked
        isCheckedByUser = true
    }

    /**
     * Returns null for null input; otherwise the whole string becomes 12dp bold, the true flag of
     * AbsoluteSizeSpan meaning density-independent units. The return inside let exits the
     * function.
     */
    private fun createDateSpan(timesheetDate: String?): Spanned? {
        return timesheetDate?.let{

                val spannableString = SpannableStringBuilder(timesheetDate)
                val end = timesheetDate.length


            // INCLUSIVE_EXCLUSIVE makes text inserted at the start take these styles and text
            // appended at the end not take them.
            for (span in arrayOf(AbsoluteSizeSpan(12, true),
                            StyleSpan(Typeface.BOLD))) {
                spannableString.setSpan(
                        span,
                        0, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

                return spannableString
        }

    }

    /**
     * Sets the whole text to 10dp with no bold, so project and time read smaller than the 12dp
     * bold date and duration.
     */
    private fun createProjectSpan(text: String): Spanned {
        return SpannableStringBuilder(text).apply {
            this.setSpan(
                    AbsoluteSizeSpan(10, true),
                    0,
                    text.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    companion object {
        /** The check box listener, as BankAccountCheckedChangeListener calls it. */
        @JvmStatic
        fun onCheckedChange(item: DraftApprovalsItem, buttonView: CompoundButton, isChecked: Boolean) {
            item.isChecked = isChecked
            // Uses the item's isCheckedByUser, so calls made during bindIsChecked report isHuman
            // false.
            item.onInteractionListener?.onCheckedChanged(item, isChecked, item.isCheckedByUser)
        }

        /** Click on the submit button, as DispatchingClickListener calls it. */
        @JvmStatic
        fun onApproveClick(viewBinding: DraftsItemBinding, item: DraftApprovalsItem, view: View) {
            // Hides submit and sets isSubmitting before notifying, so a rebind started by the
            // listener keeps the button hidden.
            viewBinding.buttonSubmit.hide()
            item.isSubmitting = true

            item.onInteractionListener?.onApproveClicked(item)
        }
    }

        /**
         * The only partial update this row supports is re-syncing the check box.
         */
        enum class Payload {
        IS_CHECKED
    }

    interface OnInteractionListener {
        fun onApproveClicked(item: DraftApprovalsItem)
        fun onItemClicked(item: DraftApprovalsItem)
        /**
         * isHuman is false when the item set the box itself during a bind.
         */
        fun onCheckedChanged(item: DraftApprovalsItem, isChecked: Boolean, isHuman: Boolean)
    }
}
