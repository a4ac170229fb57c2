/*
 * Fills one clock-event row. The action title turns red when the event needs intervention, the
 * server timestamp is shown as display time with an optional day offset, and a warning appears
 * when the employee supplied the time. A location row fills in later from locationSingle. The map
 * icon shows only when showMap is set and calls onClickListener. Location subscriptions are held
 * in compositeDisposable and cleared in unbind, so a recycled row does not receive an address
 * meant for an earlier bind.
 */
package com.ixtetia.timesheetdetails.items

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.toLowerCaseTime
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.Timesheet
import com.ixtetia.timesheetdetails.R
import com.ixtetia.timesheetdetails.databinding.ItemTimeClockEntryBinding
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date

class TimeClockEntryItem(
    var timeClockEvent: Timesheet.TimesheetTimeClockEvent? = null,
    var date: Date? = null,
    var showMap: Boolean = false,
    val locationSingle: Single<String>? = null,
    var onClickListener: (() -> Unit)? = null
) : BindableItem<ItemTimeClockEntryBinding>() {

    /**
     * Holds the location subscription that each bind adds. unbind clears it, and the container
     * stays usable for the next bind.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun getLayout(): Int = R.layout.item_time_clock_entry

    override fun initializeViewBinding(view: View): ItemTimeClockEntryBinding =
        ItemTimeClockEntryBinding.bind(view)

    /**
     * Returns null for a null or blank address, so the caller hides the row. Otherwise it returns
     * "Near: " in bold followed by the address, e.g. "Main St" gives "Near: Main St" with only the
     * first six characters bold. The span's exclusive end keeps the appended address out of the
     * bold style.
     */
    private fun createLocationText(address: String?): Spanned? {
        if (address.isNullOrBlank()) return null
        val prefix = "Near: "
        val spanString = SpannableStringBuilder(prefix)
        spanString.setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spanString.append(address)
        return spanString
    }

    /**
     * Returns null when no employee time is given. Otherwise it returns a bold prefix followed by
     * the time, converted from server format to display format.
     */
    private fun getWarningForEmployeeSpecifiedTime(time: String?): Spanned? {
        if (time.isNullOrBlank()) return null

        val prefix = "Employee supplied time: "
        val spanString = SpannableStringBuilder(prefix).apply {
            // At this point length is the prefix length only, because the time is appended
            // afterwards; so only the prefix is bold.
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(time.convertToFormat(
                DateRegex.ServerTimeRegex,
                DateFormat.DisplayTimeFormat))
        }
        return spanString
    }

    override fun bind(viewBinding: ItemTimeClockEntryBinding, position: Int) {
        viewBinding.apply {
            // Rows are recycled, so the location views are reset on every bind. Only a later
            // non-blank result makes them visible again.
            iconLocation.visibility = View.GONE
            textLocation.visibility = View.GONE

            icon.isVisible = showMap
            icon.setOnClickListener { onClickListener?.invoke() }

            textPrimary.text = timeClockEvent?.getEventActionTitle() ?: "?"
            textPrimary.setTextColor(
                if (timeClockEvent?.interventionRequired == true)
                    ContextCompat.getColor(root.context, R.color.ixtetiaRedPrimary)
                else ContextCompat.getColor(root.context, android.R.color.black)
            )

            // "?" is shown whenever the conversion chain yields null, for example when there is no
            // event.
            val time = timeClockEvent?.timestamp
                ?.convertToFormat(
                    DateRegex.ServerTimeRegex,
                    DateFormat.DisplayTimeFormat)
                .toLowerCaseTime() ?: "?"
            val dayOffset = timeClockEvent?.dayDifferenceStringSince(date)
            // The day offset is appended after a space only when it is non-blank; otherwise the
            // time is shown alone.
            val dateTime = if (!dayOffset.isNullOrBlank()) "$time $dayOffset" else time
            textSecondary.text = dateTime
            val employeeSpecifiedTimeWarning =
                getWarningForEmployeeSpecifiedTime(timeClockEvent?.employeeSpecifiedTime)
            textWarning.apply {
                // A non-null warning always contains its prefix. So the warning is visible exactly
                // when employeeSpecifiedTime is non-blank.
                val isWarningVisible = !employeeSpecifiedTimeWarning.isNullOrBlank()
                if (isWarningVisible) {
                    text = employeeSpecifiedTimeWarning
                    iconWarning.visibility = View.VISIBLE
                    visibility = View.VISIBLE
                } else {
                    iconWarning.visibility = View.GONE
                    visibility = View.GONE
                }
            }
            // The location row stays hidden until an address has been resolved
            locationSingle?.let {
                // The Single is resolved on the IO scheduler and observed on the main thread, so
                // the view changes in both callbacks run on the UI thread. An error leaves the row
                // hidden.
                compositeDisposable += locationSingle
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = {
                            iconLocation.visibility = View.GONE
                            textLocation.visibility = View.GONE
                        },
                        onSuccess = {
                            val address = createLocationText(it)
                            if (address.isNullOrBlank()) {
                                iconLocation.visibility = View.GONE
                                textLocation.visibility = View.GONE
                            } else {
                                iconLocation.visibility = View.VISIBLE
                                textLocation.visibility = View.VISIBLE
                                viewBinding.textLocation.text = address
                            }
                        }
                    )
            }
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemTimeClockEntryBinding>) {
        super.unbind(viewHolder)
        // Disposes any pending location lookup, so its result cannot write into a view that now
        // shows another item.
        compositeDisposable.clear()
    }

    companion object {
        /** The map icon listener, as ViewClickDispatcher calls it. */
        @JvmStatic
        fun onViewClicked(item: TimeClockEntryItem, view: View) {
            // Acts the same as the map icon's click listener set in bind.
            item.onClickListener?.invoke()
        }
    }
}
