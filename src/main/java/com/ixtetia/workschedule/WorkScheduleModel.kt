/*
 * Loads one week of an employee's work schedule from the web service and caches it, both as
 * per-week records and as per-day records. loadCachedWorkSchedules runs three requests for the
 * seven-day range and zips their results. When all three succeed, createFullWorkSchedule filters
 * them into one range-wide WorkScheduleDay, and filterWorkScheduleForDate cuts that into single
 * days. The caches are written inside the zip callback, so they change when the returned Single
 * emits, not when the method is called. ScheduleViewModel holds the loading and ready states for
 * presenting a week.
 */
package com.ixtetia.workschedule

import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.common.extensions.wallClockMillis
import com.ixtetia.enums.ApprovalStatus
import com.ixtetia.models.LeaveApplication
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.PublicHoliday
import com.ixtetia.models.WorkSchedule
import com.ixtetia.models.WorkScheduleDay
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import com.ixtetia.workschedule.bottomSheet.WorkScheduleSheetContract
import io.reactivex.Single
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class WorkScheduleModel(
        private val webService: WebService
) : WorkScheduleSheetContract.Model {

    override var cachedWorkScheduleDays: List<WorkScheduleDay> = listOf()
    /**
     * Keyed by server date string. This class only adds to it, and only for days that have at
     * least one scheduled entry after filtering.
     */
    var cachedScheduleDays: Map<String, WorkScheduleDay> = mapOf()
    /**
     * Keyed by the start date passed to loadCachedWorkSchedules. A present key is what lets a
     * later call for that start date skip the network.
     */
    private var cachedWeekSchedule: Map<String, WeekWorkSchedule> = mapOf()
    /**
     * Monday holds startDate and each later field holds the next day, whatever weekday startDate
     * actually falls on.
     */
    data class WeekWorkSchedule(
            val startDate : String,
            val monday: WorkScheduleDay,
            val tuesday: WorkScheduleDay,
            val wednesday: WorkScheduleDay,
            val thursday: WorkScheduleDay,
            val friday: WorkScheduleDay,
            val saturday: WorkScheduleDay,
            val sunday: WorkScheduleDay
    )

    private fun createFullWorkSchedule(
            scheduledEntries: NetworkStateHandler.Success<List<WorkSchedule>>,
            leaveApplications: NetworkStateHandler.Success<List<LeaveApplication>>,
            publicHolidays: NetworkStateHandler.Success<List<PublicHoliday>>
    ): WorkScheduleDay {
        // date is null because this holds the whole requested range; per-day copies set
        // it.
        return WorkScheduleDay(
                date = null,
                workSchedules = scheduledEntries.data.filter {
                    // Only scheduled timesheet entries count. Other entry or input types from the
                    // same response are dropped here and never reach a per-day slice.
                    it.entryType == "Timesheet" && it.inputType == "Scheduled"
                },
                leaveApplications = leaveApplications.data.filter {
                    // Leave in any other status, such as rejected, is dropped, so it never marks a
                    // day as leave.
                    it.status == ApprovalStatus.PENDING.value ||
                            it.status == ApprovalStatus.APPROVED.value ||
                            it.status == ApprovalStatus.PARTIALLY_APPROVED.value
                },
                publicHolidays = publicHolidays.data
        )
    }

    /**
     * Returns a copy of the range-wide day that keeps only the items falling on date.
     */
    private fun filterWorkScheduleForDate(date: String, workScheduleDay: WorkScheduleDay): WorkScheduleDay {
        return WorkScheduleDay(
                date = date,
                workSchedules = workScheduleDay.workSchedules.filter {
                    // Comparing the first 10 characters ignores any time part after the date. A
                    // null date never matches.
                    it.date?.take(10) == date
                },
                leaveApplications = workScheduleDay.leaveApplications.filter {
                    val startDate = it.startDate?.toCalendar()
                    val finishDate = it.endDate?.toCalendar()
                    var isLeaveDate = startDate?.toServerDate() == date
                    // Example: leave from the 3rd to the 5th at the same time of day gives a
                    // two-day gap. The loop moves start to the 4th and then to the 5th, then stops
                    // at a zero-day gap, so the 3rd, 4th and 5th all match. toDays truncates, so a
                    // gap under one full day ends the loop.
                    if (startDate != null && finishDate != null) {
                        // Step day by day from the start of the leave until the end date is reached
                        while (TimeUnit.MILLISECONDS.toDays(abs(finishDate.wallClockMillis() - startDate.wallClockMillis())).toInt() != 0) {
                            startDate.add(Calendar.DATE, 1)
                            if (startDate.toServerDate() == date) {
                                isLeaveDate = true
                            }
                        }
                    }
                    // With a null start nothing matches. With a start but a null end, only the
                    // start day matches.
                    isLeaveDate
                },
                publicHolidays = workScheduleDay.publicHolidays.filter {
                    it.date?.take(10) == date
                }
        )
    }

    /**
     * On success the result lists every week cached so far, sorted by start date, not just the
     * requested week.
     */
    override fun loadCachedWorkSchedules(
            orgId: String,
            employeeId: String,
            startDateToRequest: String
    ): Single<NetworkStateHandler<List<WeekWorkSchedule>>> {
        // Inclusive end of the week is the start plus 6 days, so a start on the 1st requests
        // through the 7th. The !! throws if startDateToRequest cannot be parsed.
        val endDateToRequest = startDateToRequest.toCalendar()
                ?.also { calendar -> calendar.add(Calendar.DATE, 6) }
                ?.toServerDate()!!
        // The cache is checked at call time, not at subscription time. Two calls for the same
        // uncached week made before the first emits therefore both go to the network.
        return if (cachedWeekSchedule[startDateToRequest] == null) {
            val scheduledEntriesObservable = webService.getScheduledEntries(employeeId, startDateToRequest, endDateToRequest).parseResultFor(
                    action = NetworkRequestAction.LOAD,
                    item = "scheduled entries"
            )
            val leaveApplicationsObservable = webService.getLeaveApplications(orgId, employeeId, startDateToRequest, endDateToRequest).parseResultFor(
                    action = NetworkRequestAction.LOAD,
                    item = "leave applications"
            )
            val publicHolidaysObservable = webService.getPublicHolidays(orgId, employeeId, startDateToRequest, endDateToRequest).parseResultFor(
                    action = NetworkRequestAction.LOAD,
                    item = "public holidays"
            )
            // zip emits only after all three Singles succeed. If any source signals an error
            // instead, zip passes that error on and this lambda does not run.
            Single.zip(
                    scheduledEntriesObservable,
                    leaveApplicationsObservable,
                    publicHolidaysObservable
            ) { scheduledEntries: NetworkStateHandler<List<WorkSchedule>>,
                leaveApplications: NetworkStateHandler<List<LeaveApplication>>,
                publicHolidays: NetworkStateHandler<List<PublicHoliday>> ->
                when {
                    scheduledEntries is NetworkStateHandler.Success
                            && leaveApplications is NetworkStateHandler.Success
                            && publicHolidays is NetworkStateHandler.Success -> {
                        val fullWorkSchedule = createFullWorkSchedule(scheduledEntries, leaveApplications, publicHolidays)
                        val calendarDate = startDateToRequest.toCalendar()
                        calendarDate?.let {
                            // calendarDate is changed in place, so each pass moves one day forward
                            // through the same seven days that were requested.
                            for (i in 1..7) {
                                val workScheduleDay = filterWorkScheduleForDate(calendarDate.toServerDate(), fullWorkSchedule)

                                // Days with only leave or holidays are not added to
                                // cachedScheduleDays. They still appear in the week record below.
                                if (workScheduleDay.workSchedules.isNotEmpty()) {
                                    cachedScheduleDays = cachedScheduleDays + Pair(
                                            calendarDate.toServerDate(),
                                            filterWorkScheduleForDate(calendarDate.toServerDate(), fullWorkSchedule)
                                    )
                                }
                                calendarDate.add(Calendar.DATE, 1)
                            }
                        }
                        // Each field parses startDateToRequest again and adds its own offset, from
                        // 0 for monday to 6 for sunday.
                        val weekWorkSchedule = WeekWorkSchedule(
                                startDate = startDateToRequest,
                                monday = filterWorkScheduleForDate(startDateToRequest, fullWorkSchedule),
                                tuesday = filterWorkScheduleForDate(startDateToRequest.toCalendar()!!.also { it.add(Calendar.DATE,1) }.toServerDate(), fullWorkSchedule),
                                wednesday = filterWorkScheduleForDate(startDateToRequest.toCalendar()!!.also { it.add(Calendar.DATE,2) }.toServerDate(), fullWorkSchedule),
                                thursday = filterWorkScheduleForDate(startDateToRequest.toCalendar()!!.also { it.add(Calendar.DATE,3) }.toServerDate(), fullWorkSchedule),
                                friday = filterWorkScheduleForDate(startDateToRequest.toCalendar()!!.also { it.add(Calendar.DATE,4) }.toServerDate(), fullWorkSchedule),
                                saturday = filterWorkScheduleForDate(startDateToRequest.toCalendar()!!.also { it.add(Calendar.DATE,5) }.toServerDate(), fullWorkSchedule),
                                sunday = filterWorkScheduleForDate(startDateToRequest.toCalendar()!!.also { it.add(Calendar.DATE,6) }.toServerDate(), fullWorkSchedule)
                        )
                        // Written only when all three requests succeed. A failed week leaves no
                        // key, so the next call for it fetches again.
                        cachedWeekSchedule = cachedWeekSchedule + Pair(startDateToRequest, weekWorkSchedule)
                        // Sorting by the key string gives date order only while every key uses the
                        // same year-first, zero-padded format.
                        NetworkStateHandler.Success(cachedWeekSchedule.toList()
                                .sortedBy { (a, _) -> a }.map { it.second }
                        )
                    }
                    else -> {
                        // The message gets a source prefix and a trailing line break. The title
                        // falls back to ERROR when the reported error has none.
                        val errorMessage = StringBuilder()
                        var errorTitle = NetworkErrorTitle.ERROR
                        // Only the first failed request is reported
                        when {
                            // when takes the first matching branch. An Error with a blank message
                            // is passed over so a later Error can be reported. If no Error has a
                            // message, or no state is an Error, the message stays empty with the
                            // ERROR title.
                            scheduledEntries is NetworkStateHandler.Error && scheduledEntries.error.message.isNeitherNullNorBlank -> {
                                if (scheduledEntries.error.message.isNeitherNullNorBlank) {
                                    errorMessage.append("Scheduled Entries: ${scheduledEntries.error.message}")
                                    errorMessage.appendLine()
                                    errorTitle = scheduledEntries.error.title ?: errorTitle
                                }
                            }
                            // errorMessage is still empty whenever this condition is checked,
                            // because only one branch of the when runs.
                            leaveApplications is NetworkStateHandler.Error && errorMessage.isBlank() && leaveApplications.error.message.isNeitherNullNorBlank -> {
                                if (leaveApplications.error.message.isNeitherNullNorBlank) {
                                    errorMessage.append("Leave Applications: ${leaveApplications.error.message}")
                                    errorMessage.appendLine()
                                    errorTitle = leaveApplications.error.title ?: errorTitle
                                }
                            }
                            // Here the message check sits inside the branch. A Public Holidays
                            // Error with a blank message still takes this branch and leaves the
                            // message empty.
                            publicHolidays is NetworkStateHandler.Error && errorMessage.isBlank() -> {
                                if (publicHolidays.error.message.isNeitherNullNorBlank) {
                                    errorMessage.append("Public Holidays: ${publicHolidays.error.message}")
                                    errorMessage.appendLine()
                                    errorTitle = publicHolidays.error.title ?: errorTitle
                                }
                            }
                        }
                        // Example: leave applications fail with message "Timeout" and no title
                        // while the others succeed. The result has title ERROR and message "Leave
                        // Applications: Timeout" plus a line break.
                        NetworkStateHandler.Error(
                                NetworkError(
                                        title = errorTitle,
                                        message = errorMessage.toString()
                                )
                        )
                    }
                }
            }
        } else {
            // Cache hit: no request is made, and the same sorted list of all cached weeks is
            // returned.
            Single.just(NetworkStateHandler.Success(
                    cachedWeekSchedule.toList()
                            .sortedBy { (a, _) -> a }.map { it.second }
            ))
        }
    }

    /**
     * Loading has defaults for every field: an empty date and both flags true. Ready carries a
     * start date, a range string and one Day for each field of the week.
     */
    sealed class ScheduleViewModel {
        data class Loading(
                val date: String = "",
                val isFirst: Boolean = true,
                val isLast: Boolean = true
        ) : ScheduleViewModel()

        data class Ready(
                val startDate: String,
                val dateRange: String,
                val monday: Day,
                val tuesday: Day,
                val wednesday: Day,
                val thursday: Day,
                val friday: Day,
                val saturday: Day,
                val sunday: Day
        ) : ScheduleViewModel() {

            /**
             * hasWorkSchedule is kept apart from icon, so a day can show a Leave or PublicHoliday
             * icon and still report a schedule.
             */
            data class Day(
                    val date: String,
                    val dayOfMonth: Int,
                    val icon: Icon,
                    val hasWorkSchedule: Boolean
            )

            /**
             * Three variants carry a drawable resource id by default, while PublicHoliday carries
             * text instead. Code that displays an Icon must handle both the image case and the
             * text case.
             */
            sealed class Icon {
                data class Leave(val resource: Int = R.drawable.ic_airplanemode_active_black_24dp) : Icon()
                data class NoSchedule(val resource: Int = R.drawable.ic_calendar_remove_black_24dp) : Icon()
                data class PublicHoliday(val text: String = "PUBLIC HOLIDAY") : Icon()
                data class Schedule(val resource: Int = R.drawable.ic_date_range_black_24dp) : Icon()
            }
        }
    }
}
