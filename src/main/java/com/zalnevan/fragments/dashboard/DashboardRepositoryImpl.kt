/*
 * Keeps the dashboard's variance range and start date, stored in preferences as
 * "Range/serverDate", and forwards variance, leave and approval loads. Construction runs
 * loadVariancePresets, which rolls the saved start date forward to the period containing today and
 * writes it back. getFromDate, getToDate and getVarianceTitle all derive their span from
 * rangePreset and datePreset, so the queried range and the title move together.
 * updateLocalVariancePresets re-reads the stored string into those fields without rolling it
 * forward.
 */
package com.zalnevan.fragments.dashboard

import android.annotation.SuppressLint
import com.ixtetia.common.extensions.addDays
import com.ixtetia.common.extensions.addMonths
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.second
import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.common.extensions.withDate
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.LeaveHistory
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.PendingAcknowledgementSummary
import com.ixtetia.models.VarianceSummaryReportModel
import com.ixtetia.models.dtos.VarianceFilterDto
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import io.reactivex.Single
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class DashboardRepositoryImpl @Inject constructor(
    private val dataManager: DataManager,
    private val prefs: IPreference,
    private val webService: WebService,
) : DashboardRepository {

    // region <VARIANCE>
    enum class DashboardIndividualVarianceRange(val value: String) {
        /**
         * Each value is the text stored as the first segment of the preset string.
         */
        WEEK("Week"), FORTNIGHT("Fortnight"), MONTH("Month");

        override fun toString(): String = value
    }

    override var rangePreset: DashboardIndividualVarianceRange =
        DashboardIndividualVarianceRange.WEEK

    /**
     * Today's server date is the default, replaced during init when the preference supplies a date
     * segment.
     */
    override var datePreset: String = "${Date().toServerDate()}"

    /**
     * Runs after the property initializers above, so the stored preset overwrites their defaults.
     */
    init {
        loadVariancePresets()
    }

    /**
     * Falls back to the current date when datePreset does not match the server date pattern.
     */
    private fun getFromDate(): Date = datePreset.parseDateUsingRegex(DateRegex.ServerDateRegex) ?: Date()

    /**
     * The end is inclusive: a start of 1 March gives 7 March for WEEK, 14 March for FORTNIGHT and
     * 31 March for MONTH.
     */
    private fun getToDate(): Date = Calendar.getInstance(Locale.getDefault()).withDate(getFromDate()).let {
        when (rangePreset) {
            DashboardIndividualVarianceRange.WEEK -> it.addDays(6).time
            DashboardIndividualVarianceRange.FORTNIGHT -> it.addDays(13).time
            // Adds a month before subtracting a day, in the same order as getVarianceTitle, so the
            // queried range and the title agree.
            DashboardIndividualVarianceRange.MONTH -> it.addMonths(1).addDays(-1).time
        }
    }

    @SuppressLint("DefaultLocale")
    private fun loadVariancePresets() {
        val preset = prefs.dashboardVariancePreset
        val presetParts = preset.split("/")
        // A missing or unrecognised range name falls back to WEEK.
        val range = DashboardIndividualVarianceRange.entries.find { it.value == presetParts.firstOrNull() } ?: DashboardIndividualVarianceRange.WEEK
        // If second() yields null for the stored string, today's server date is used as the start.
        val date = preset.split("/").second() ?: Date().toServerDate()
        var calendar = date.toCalendar()
        val today = Calendar.getInstance(Locale.getDefault())
        // Move the saved start date forward by whole periods while the next period has already begun
        while (true) {
            val next = when (range) {
                DashboardIndividualVarianceRange.WEEK ->
                    Calendar.getInstance(Locale.getDefault()).withDate(calendar?.time).addDays(7)
                DashboardIndividualVarianceRange.FORTNIGHT ->
                    Calendar.getInstance(Locale.getDefault()).withDate(calendar?.time).addDays(14)
                DashboardIndividualVarianceRange.MONTH ->
                    Calendar.getInstance(Locale.getDefault()).withDate(calendar?.time).addMonths(1)
            }
            // With WEEK, a saved start of 1 January and today 16 January, the loop advances to 8
            // and then 15 January, and stops because 22 January is after today.
            if (today < next) break
            calendar = next
        }

        // Persisting the rolled date means the next construction starts from the current period.
        val newPreset = listOf(range.value, calendar?.toServerDate())
        val joinedPreset = newPreset.joinToString("/")
        saveVariancePresets(joinedPreset)
        val presets = joinedPreset.split("/")
        presets.firstOrNull()?.let { name ->
            val selectedRange = DashboardIndividualVarianceRange.entries.first {
                it.value == name.replaceFirstChar { rng ->
                    if (rng.isLowerCase()) rng.titlecase(Locale.getDefault()) else rng.toString()
                }
            }
            rangePreset = selectedRange
        }
        presets.second()?.let {
            datePreset = it
        }
    }

    private fun saveVariancePresets(preset: String) {
        prefs.dashboardVariancePreset = preset
    }

    @SuppressLint("DefaultLocale")
    override fun updateLocalVariancePresets() {
        val preset = prefs.dashboardVariancePreset
        val presets = preset.split("/")
        presets.firstOrNull()?.let { name ->
            val selectedRange = DashboardIndividualVarianceRange.entries.first {
                it.value == name.replaceFirstChar { rng ->
                    if (rng.isLowerCase()) rng.titlecase(Locale.getDefault()) else rng.toString()
                }
            }
            rangePreset = selectedRange
        }
        // The date segment is used as stored, without the roll-forward done at construction.
        presets.second()?.let {
            datePreset = it
        }
    }

    override fun getVarianceTitle(): String {
        // Uses the same offsets as getToDate; if datePreset cannot be parsed, the title falls back
        // to plain "My Hours".
        val calendar = when (rangePreset) {
            DashboardIndividualVarianceRange.WEEK -> datePreset.toCalendar()?.addDays(6)
            DashboardIndividualVarianceRange.FORTNIGHT -> datePreset.toCalendar()?.addDays(13)
            DashboardIndividualVarianceRange.MONTH -> datePreset.toCalendar()?.addMonths(1)
                ?.addDays(-1)
        }
        val endDate = calendar?.time?.toStringWithFormat(DateFormat.DisplayDateFormat)
        return if (datePreset.isNotBlank() && !endDate.isNullOrBlank()) {
            val start = datePreset.toCalendar()?.time?.toStringWithFormat(DateFormat.DisplayDateFormat)
            // A question mark stands in for a start date that could not be formatted.
            if (start != null) "My Hours ($start - $endDate)" else "My Hours (? - $endDate)"
        } else {
            "My Hours"
        }
    }

    override fun loadIndividualVariance(organizationId: String): Single<NetworkStateHandler<VarianceSummaryReportModel>> {
        // Limits the query to the current organisation's employee, from the period start to its
        // inclusive end, with today as the as-of date.
        val parameters = VarianceFilterDto(
            projectIds = emptyList(),
            roleIds = emptyList(),
            employeeIds = listOf(dataManager.currentOrg.employeeId),
            fromDate = getFromDate().toServerDate(),
            toDate = getToDate().toServerDate(),
            excludeSchedulesFromActuals = true,
            asOfDate = "${Date().toServerDate()}",
        )
        // The response is mapped by parseResultFor with a LOAD action and the "variance" label.
        return webService.postVarianceQuery(organizationId, parameters)
            .parseResultFor(NetworkRequestAction.LOAD, "variance")
    }
    // endregion

    // region <LEAVE>

    override fun loadLeaveHistory(employeeId: String): Single<NetworkStateHandler<LeaveHistory>> {
        return webService.getLeaveHistory(employeeId).parseResultFor(NetworkRequestAction.LOAD, "Leave history")
    }

    // endregion

    // region <APPROVALS>

    override fun loadPendingApprovals(organizationId: String): Single<NetworkStateHandler<PendingAcknowledgementSummary>> {
        // Delegates to the data manager rather than calling the web service directly.
        return dataManager.refreshPendingAcknowledgementSummary(organizationId)
    }

    // endregion
}
