/*
 * Renders one employee's day as a Groupie list row: name, number, circular profile picture, a
 * variance figure and a vertical stack of entry rows. Because rows are recycled, bind first resets
 * the image, cancels any pending load and removes old child views. It then rebuilds the sections
 * in a fixed order, each gated by a flag in filters: variance, time-clock events, scheduled
 * entries, actual entries. Every stacked row is inflated from item_daily_dashboard_entry, with an
 * icon and tint taken from getIconForEntryType and text built from spannable pieces. dataManager
 * supplies the base URL and auth token for the picture request.
 */
package com.zalnevan.fragments.dailydashboard

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.TimeClockEventType
import com.ixtetia.models.Timesheet
import com.ixtetia.models.dtos.DailyDashboardEmployeeDto
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemDailyDashboardBinding
import com.zalnevan.fragments.utils.GravityCompoundDrawable

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.xwray.groupie.databinding.BindableItem
import java.util.Locale

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class DailyDashboardItem(
    val model: DailyDashboardEmployeeDto,
    private val filters: DailyDashboardFilters,
    private val dataManager: DataManager
) : BindableItem<ItemDailyDashboardBinding>() {
    override fun getLayout() = R.layout.item_daily_dashboard

    override fun bind(viewBinding: ItemDailyDashboardBinding, position: Int) {
        // A recycled view may still have a request in flight for a previous employee; clearing it
        // first keeps that image from landing here after the new one. The empty-profile drawable
        // stays in place when there is no picture to load.
        Glide.with(viewBinding.root).clear(viewBinding.imageView)
        viewBinding.imageView.setImageResource(R.drawable.profile_image_empty)
        viewBinding.textViewName.text = model.employee?.formattedName
        viewBinding.textViewNumber.text =
            "(${model.employee?.employeeNumber})"

        setupEmployeeImage(viewBinding)

        // The binding is reused across positions, so without this the rows from earlier binds
        // would pile up under this employee.
        viewBinding.linearLayoutItems.removeAllViews()

        // Called whatever the flag's value, because setupVariance also resets the visibility left
        // by a previous bind.
        setupVariance(viewBinding, filters.variance)
        if (filters.timeclockEvents) setupTimeClockEvents(viewBinding)
        if (filters.scheduledEntries) setupScheduledEntries(viewBinding)
        if (filters.actualEntries) setupActualEntries(viewBinding)
    }

    /**
     * Loads nothing when there is no employee or no picture URI, so the placeholder set in bind
     * remains. Otherwise the URI is appended to dataManager.urlBase with a maxHeight=300 query.
     * The auth token is sent as an X-Auth-Token header through LazyHeaders. The image is
     * cross-faded in and circle-cropped, and the error drawable is the same empty-profile image.
     */
    private fun setupEmployeeImage(viewBinding: ItemDailyDashboardBinding) {
        model.employee?.profilePictureUri?.let { uri ->
            val imageUrl = "${dataManager.urlBase}$uri?maxHeight=300"
            imageUrl?.let { url ->
                val headersBuilder = LazyHeaders.Builder()
                headersBuilder.addHeader("X-Auth-Token", dataManager.authToken)
                val headers = headersBuilder.build()
                var glideUrl = GlideUrl(url, headers)
                var builder = Glide.with(viewBinding.root)
                    .load(glideUrl)
                    .error(R.drawable.profile_image_empty)
                builder = builder.transition(DrawableTransitionOptions.withCrossFade())
                builder = builder.circleCrop()
                // Both callbacks return false, so Glide still does its normal handling: it sets
                // the loaded drawable, or shows the error drawable on failure.
                builder = builder.listener(object: RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        return false
                    }
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                builder.into(viewBinding.imageView)
            }
        }
    }

    /**
     * Adds one row per unassigned time-clock event. A null or empty list adds nothing; unlike the
     * entry sections, there is no "no entries" row here.
     */
    private fun setupTimeClockEvents(viewBinding: ItemDailyDashboardBinding) {
        model.unassignedTimeClockEntries?.forEach { timeClockEvent ->
            viewBinding.linearLayoutItems.addView(getItemForTimeClockEvent(viewBinding, timeClockEvent))
        }
    }

    /**
     * Only entries whose type equals one of the TeamDashboardScheduledEntryType values are shown.
     * The elvis fires only when the list is null or nothing survives the filter, because the let
     * block evaluates to Unit. In that case a single "No scheduled entries" row is added.
     */
    private fun setupScheduledEntries(viewBinding: ItemDailyDashboardBinding) {
        model.scheduledEntries?.filter { entry ->
            entry.type in TeamDashboardScheduledEntryType.values().map { it.value }
        }
            ?.takeIf { it.isNotEmpty() }
            ?.let { entries ->
                entries.forEach {
                    viewBinding.linearLayoutItems.addView(getItemForEntry(viewBinding, it))
                }
            }
            ?: viewBinding.linearLayoutItems.addView(getItemForNoEntry(viewBinding, TeamDashboardNoEntryType.SCHEDULED))
    }

    /**
     * also returns the list unchanged, so the elvis fires only for a null or fully filtered-out
     * list. After the per-entry rows, a total row is added only when there are at least two
     * pending or approved timesheets; leave and roster entries never count. Example: approved
     * timesheets of 3.5 and 4 hours give "Total: 7.50 hrs".
     */
    private fun setupActualEntries(viewBinding: ItemDailyDashboardBinding) {
        model.actualEntries?.filter { entry ->
            entry.type in TeamDashboardActualEntryType.values().map { it.value }
        }
            ?.takeIf { it.isNotEmpty() }
            ?.also { entries ->
                entries.forEach {
                    viewBinding.linearLayoutItems.addView(getItemForEntry(viewBinding, it))
                }
                entries.filter { entry ->
                    entry.type in listOf(
                        TeamDashboardActualEntryType.PENDING_TIMESHEET.value,
                        TeamDashboardActualEntryType.APPROVED_TIMESHEET.value
                    )
                }.takeIf { it.size > 1 }?.let { timesheets ->
                    viewBinding.linearLayoutItems.addView(getItemForEntriesTotal(viewBinding, timesheets))
                }
            }
            ?: viewBinding.linearLayoutItems.addView(getItemForNoEntry(viewBinding, TeamDashboardNoEntryType.ACTUAL))
    }

    /**
     * Both views are hidden first so a recycled row keeps no earlier state. With the flag on, the
     * icon shows unless the variance is non-null and non-zero, in which case the text replaces it.
     * Example: -1.5 shows "-1.50" in red, and 2 shows "+2.00" in blue.
     */
    private fun setupVariance(viewBinding: ItemDailyDashboardBinding, filterVariance: Boolean) {
        viewBinding.imageViewVariance.visibility = View.GONE
        viewBinding.textViewVariance.visibility = View.GONE
        if (filterVariance) {
            viewBinding.imageViewVariance.visibility = View.VISIBLE
            viewBinding.textViewVariance.visibility = View.GONE
            model.variance?.let { variance ->
                if (variance != 0F) {
                    // Kotlin's format uses the default locale, so the decimal separator follows
                    // the device setting. Negative values already carry their minus sign, which is
                    // why only the positive branch adds "+".
                    var text = "%1.2f".format(variance)
                    if (variance < 0) {
                        viewBinding.textViewVariance.setTextColor(
                            ContextCompat.getColor(viewBinding.root.context, R.color.ixtetia_red_1)
                        )
                    }
                    else {
                        viewBinding.textViewVariance.setTextColor(
                            ContextCompat.getColor(viewBinding.root.context, R.color.ixtetia_blue_1)
                        )
                        text = "+$text"
                    }
                    viewBinding.textViewVariance.text = text
                    viewBinding.imageViewVariance.visibility = View.GONE
                    viewBinding.textViewVariance.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * In StartEndTimes mode, an entry missing its start or end time gets an orange warning icon
     * instead of its type icon; other modes always use the type icon. The text is built in order:
     * the time line, a leave subtitle (the title, or "Leave Application" when the title is null)
     * when leaveApplicationId is set, the breaks block, then the costing block when the costing
     * filter is on.
     */
    private fun getItemForEntry(
        viewBinding: ItemDailyDashboardBinding,
        entry: DailyDashboardEmployeeDto.TeamDashboardEntryModel
    ): View {
        val context = viewBinding.root.context
        val (iconResource, colorResource) = if (entry.timePeriodMode == "StartEndTimes") {
            if (entry.period?.startTimeOfDay != null && entry.period!!.endTimeOfDay != null)
                getIconForEntryType(entry.type)
            else
                Pair(R.drawable.ic_warning_black_24dp, R.color.ixtetia_orange_1)
        }
        else {
            getIconForEntryType(entry.type)
        }

        val iconDrawable = iconResource?.let {
            ContextCompat.getDrawable(context, it)
        }

        val textItems = mutableListOf<SpannableString>()
        textItems.add(SpannableString(getTimeStringForItem(entry.period, entry.timePeriodMode)))
        entry.leaveApplicationId?.let {
            textItems.add(generateSubtitleSpannableStringFrom(entry.title ?: "Leave Application"))
        }
        entry.breaks?.let { breaks ->
            generateBreaksSpannableStringFrom(breaks, entry.timePeriodMode)
                ?.let { textItems.addAll(it) }
        }
        if (filters.costing) entry.costing?.let { costing ->
            generateCostingSpannableStringFrom(costing)
                ?.let { textItems.addAll(it) }
        }
        // TextUtils.concat keeps each piece's spans. Plain string concatenation would drop the
        // sizes and bold styling.
        val text = textItems.fold<SpannableString, CharSequence>("") { acc, item -> TextUtils.concat(acc, item) }

        // With a null parent, the root's layout_ attributes are not applied. The row takes
        // whatever default params linearLayoutItems.addView gives it.
        val view = LayoutInflater.from(context).inflate(R.layout.item_daily_dashboard_entry, null)
        val textView = view.findViewById<TextView>(R.id.text_view_entry)

        // setCompoundDrawables uses the drawables' existing bounds rather than their intrinsic
        // size, so both the inner drawable and its wrapper get bounds set here. Without them the
        // icon would not size as set here. The inner height comes from minimumHeight, while the
        // wrapper's comes from intrinsicHeight.
        val drawable = iconDrawable?.let {
            val gravityDrawable = GravityCompoundDrawable(it)
            it.setBounds(0, 0, it.intrinsicWidth, it.minimumHeight)
            gravityDrawable.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            gravityDrawable
        }
        textView.setCompoundDrawables(drawable, null, null, null)
        // compoundDrawables always has four slots, so firstOrNull returns the start slot. It is
        // null when there is no icon, and the safe call then skips the tint.
        textView.compoundDrawables.firstOrNull()?.setTint(ContextCompat.getColor(context, colorResource))

        textView.text = text

        return view
    }

    private fun getItemForEntriesTotal(
        viewBinding: ItemDailyDashboardBinding,
        entries: List<DailyDashboardEmployeeDto.TeamDashboardEntryModel>
    ): View {
        val context = viewBinding.root.context
        // A fixed black calendar icon marks the total row, whatever the entry types.
        val (iconResource, colorResource) = Pair(R.drawable.ic_calendar_blank, R.color.black)

        val iconDrawable = iconResource.let {
            ContextCompat.getDrawable(context, it)
        }

        val view = LayoutInflater.from(context).inflate(R.layout.item_daily_dashboard_entry, null)
        val textView = view.findViewById<TextView>(R.id.text_view_entry)

        textView.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
        textView.compoundDrawables.firstOrNull()?.setTint(ContextCompat.getColor(context, colorResource))

        // A StartEndTimes entry with both times is measured between start and end. Any other entry
        // uses durationHours, or 0 when it or the period is missing. Example: 09:00–12:30 plus a
        // 4.0-hour duration entry sums to 7.5.
        val total = entries.map { entry ->
            if (entry.timePeriodMode == "StartEndTimes" &&
                entry.period?.startTimeOfDay != null &&
                entry.period!!.endTimeOfDay != null) {
                DateUtils.Iso8601.totalHoursBetween(entry.period!!.startTimeOfDay, entry.period!!.endTimeOfDay)
            } else {
                entry.period?.durationHours ?: 0f
            }
        }.sum()
        val text = "Total: %1.2f hrs".format(total)

        textView.text = text

        return view
    }

    /**
     * The no-entry enum value is looked up in getIconForEntryType like a real type. That gives the
     * cancel icon, in red_3 for scheduled and red_1 for actual.
     */
    private fun getItemForNoEntry(viewBinding: ItemDailyDashboardBinding, entryType: TeamDashboardNoEntryType): View {
        val context = viewBinding.root.context
        val (iconResource, colorResource) = getIconForEntryType(entryType.value)

        val iconDrawable = iconResource?.let {
            ContextCompat.getDrawable(context, it)
        }

        val view = LayoutInflater.from(context).inflate(R.layout.item_daily_dashboard_entry, null)
        val textView = view.findViewById<TextView>(R.id.text_view_entry)

        textView.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
        textView.compoundDrawables.firstOrNull()?.setTint(ContextCompat.getColor(context, colorResource))

        val text = "No " + (if (entryType == TeamDashboardNoEntryType.ACTUAL) "actual" else "scheduled") + " entries"

        textView.text = text

        return view
    }

    /**
     * Each row uses a fixed black clock icon.
     */
    private fun getItemForTimeClockEvent(
        viewBinding: ItemDailyDashboardBinding,
        timeClockEvent: Timesheet.TimesheetTimeClockEvent
    ): View {
        val context = viewBinding.root.context
        val (iconResource, colorResource) = Pair(R.drawable.ic_access_time_black_24dp, R.color.black)

        val iconDrawable = iconResource.let {
            ContextCompat.getDrawable(context, it)
        }

        // An event type TimeClockEventType does not recognise leaves text null, so the row shows
        // no text. A known type gets its lowercased time appended in parentheses after two spaces.
        var text = TimeClockEventType.getValueOf(timeClockEvent.eventType)?.displayValue
        text?.let {
            val time = DateUtils.Iso8601.toTime(timeClockEvent.timestamp)?.lowercase(Locale.getDefault())
            text = "$text  ($time)"
        }

        val view = LayoutInflater.from(context).inflate(R.layout.item_daily_dashboard_entry, null)
        val textView = view.findViewById<TextView>(R.id.text_view_entry)

        textView.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
        textView.compoundDrawables.firstOrNull()?.setTint(ContextCompat.getColor(context, colorResource))

        textView.text = text

        return view
    }

    /**
     * Returns null for a null period. In StartEndTimes mode it gives "start - end", with a "?" for
     * a missing side. Otherwise it gives the duration, e.g. 7.5 becomes "7.50 hrs", and a missing
     * duration becomes "0.00 hrs".
     */
    private fun getTimeStringForItem(item: DailyDashboardEmployeeDto.TeamDashboardEntryItemModel?, timePeriodMode: String?): String? {
        return item?.let {
            if (timePeriodMode == "StartEndTimes") {
                val start = it.startTimeOfDay?.let { DateUtils.Iso8601.toTime(it) }?.lowercase(Locale.getDefault()) ?: "?"
                val end = it.endTimeOfDay?.let { DateUtils.Iso8601.toTime(it) }?.lowercase(Locale.getDefault()) ?: "?"
                var text = "$start - $end"
                // The "?" check is what detects a missing side, so hours are computed only when
                // both times are present.
                if ("?" !in text) text += " (%.2f hrs)".format(DateUtils.Iso8601.totalHoursBetween(it.startTimeOfDay, it.endTimeOfDay))
                text
            }
            else {
                "%.2f hrs".format(it.durationHours ?: 0f)
            }
        }
    }

    /**
     * The leading newline puts the subtitle on its own line. The span covers the whole string,
     * newline included, at 12 density-independent pixels.
     */
    private fun generateSubtitleSpannableStringFrom(text: String): SpannableString {
        val spannableString = SpannableString("\n$text")
        spannableString.setSpan(AbsoluteSizeSpan(12, true), 0, spannableString.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Returns up to three pieces for the caller to append in order: a newline with four tabs as
     * indent, an optional bold "label: ", and the text. All three are 12dp so the detail line is
     * smaller than the main time line.
     */
    private fun generateSubtitleDetailSpannableStringFrom(text: String, optionalLabel: String? = null): MutableList<SpannableString> {
        val spannables = mutableListOf<SpannableString>()

        val spannableIndent = SpannableString("\n\t\t\t\t")
        spannableIndent.setSpan(AbsoluteSizeSpan(12, true), 0, spannableIndent.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannables.add(spannableIndent)

        optionalLabel?.let {
            val spannableLabel = SpannableString("$it: ")
            spannableLabel.setSpan(AbsoluteSizeSpan(12, true), 0, spannableLabel.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableLabel.setSpan(StyleSpan(Typeface.BOLD), 0, spannableLabel.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannables.add(spannableLabel)
        }

        val spannableText = SpannableString(text)
        spannableText.setSpan(AbsoluteSizeSpan(12, true), 0, spannableText.toString().length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannables.add(spannableText)

        return spannables
    }

    /**
     * Returns null for an empty list, so getItemForEntry appends nothing. Otherwise it returns a
     * "Breaks:" subtitle and one indented line per break. Each line uses the same time formatting
     * as the entry itself, so StartEndTimes breaks show a range and other modes show hours.
     */
    private fun generateBreaksSpannableStringFrom(breaks: List<DailyDashboardEmployeeDto.TeamDashboardEntryItemModel>, timePeriodMode: String?) = breaks.takeIf { it.isNotEmpty() }?.let {
        val spannables = mutableListOf<SpannableString>()
        spannables.add(generateSubtitleSpannableStringFrom("Breaks:"))
        it.forEach { model ->
            this.getTimeStringForItem(model, timePeriodMode)?.let { itemDetailText ->
                spannables.addAll(generateSubtitleDetailSpannableStringFrom(itemDetailText))
            }
        }
        spannables
    }

    /**
     * Returns null when hasCosting is false. Otherwise it returns a "Costing:" subtitle and one
     * labelled line per non-null name, always in the order P, W, R, L, D, S, skipping absent
     * names.
     */
    private fun generateCostingSpannableStringFrom(costing: DailyDashboardEmployeeDto.TeamDashboardCostingModel) = costing.takeIf { it.hasCosting() }?.let {
        val spannables = mutableListOf<SpannableString>()
        spannables.add(generateSubtitleSpannableStringFrom("Costing:"))
        it.projectName?.let {
            spannables.addAll(generateSubtitleDetailSpannableStringFrom(it, "P"))
        }
        it.projectWorkOrderName?.let {
            spannables.addAll(generateSubtitleDetailSpannableStringFrom(it, "W"))
        }
        it.roleName?.let {
            spannables.addAll(generateSubtitleDetailSpannableStringFrom(it, "R"))
        }
        it.locationName?.let {
            spannables.addAll(generateSubtitleDetailSpannableStringFrom(it, "L"))
        }
        it.departmentName?.let {
            spannables.addAll(generateSubtitleDetailSpannableStringFrom(it, "D"))
        }
        it.shiftTypeName?.let {
            spannables.addAll(generateSubtitleDetailSpannableStringFrom(it, "S"))
        }
        spannables
    }

    /**
     * Maps a type string to an icon resource and a colour resource. A null or unmatched type
     * yields a null icon and black, and callers then show text with no icon. The branches compare
     * plain strings in order, so if two enums shared a value, the earlier branch would win.
     */
    private fun getIconForEntryType(entryType: String?): Pair<Int?, Int> {
        var iconResource: Int? = null
        var colorResource = R.color.black
        when (entryType) {
            TeamDashboardScheduledEntryType.PUBLIC_HOLIDAY.value -> {
                iconResource = R.drawable.ic_star_black_24dp
                colorResource = R.color.ixtetia_cool_cyan_1
            }
            TeamDashboardScheduledEntryType.PENDING_ROSTER.value -> {
                iconResource = R.drawable.ic_date_range_black_24dp
                colorResource = R.color.ixtetia_purple_1
            }
            TeamDashboardScheduledEntryType.REJECTED_ROSTER.value -> {
                iconResource = R.drawable.ic_calendar_remove_black_24dp
                colorResource = R.color.ixtetia_red_1
            }
            TeamDashboardScheduledEntryType.SCHEDULED_TIMESHEET.value -> {
                iconResource = R.drawable.ic_date_range_black_24dp
                colorResource = R.color.ixtetia_purple_3
            }
            TeamDashboardScheduledEntryType.SCHEDULED_LEAVE.value -> {
                iconResource = R.drawable.ic_airplanemode_active_black_24dp
                colorResource = R.color.ixtetia_orange_1
            }
            TeamDashboardActualEntryType.PENDING_TIMESHEET.value -> {
                iconResource = R.drawable.ic_calendar_minus
                colorResource = R.color.ixtetia_purple_1
            }
            TeamDashboardActualEntryType.APPROVED_TIMESHEET.value -> {
                iconResource = R.drawable.ic_calendar_check_black_24dp
                colorResource = R.color.ixtetia_green_1
            }
            TeamDashboardActualEntryType.PENDING_LEAVE.value -> {
                iconResource = R.drawable.ic_airplanemode_active_black_24dp
                colorResource = R.color.ixtetia_purple_1
            }
            TeamDashboardActualEntryType.APPROVED_LEAVE.value -> {
                iconResource = R.drawable.ic_airplanemode_active_black_24dp
                colorResource = R.color.ixtetia_green_1
            }
            TeamDashboardActualEntryType.APPROVED_ROSTER.value -> {
                iconResource = R.drawable.ic_date_range_black_24dp
                colorResource = R.color.ixtetia_green_1
            }
            TeamDashboardNoEntryType.SCHEDULED.value -> {
                iconResource = R.drawable.ic_cancel_black_24dp
                colorResource = R.color.ixtetia_red_3
            }
            TeamDashboardNoEntryType.ACTUAL.value -> {
                iconResource = R.drawable.ic_cancel_black_24dp
                colorResource = R.color.ixtetia_red_1
            }
        }

        return Pair(iconResource, colorResource)
    }
}
