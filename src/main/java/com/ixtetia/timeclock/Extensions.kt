/*
 * Picks the WorkSchedule whose start or end time of day lies nearest to the clock time of a given
 * date. Both functions copy hour, minute and second onto fresh Calendar instances, so only the
 * time of day counts. They then scan the collection once and keep the entry with the smallest
 * absolute difference in milliseconds. An empty collection yields null. A single entry is returned
 * without being parsed.
 */
package com.ixtetia.timeclock

import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.withDate
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.WorkSchedule
import java.util.Calendar
import java.util.Date
import kotlin.math.abs

object Extensions {
    /**
     * Example: for a date at 08:00, entries starting at 07:30 and 09:00 are 30 and 60 minutes
     * away, so 07:30 wins. The distance does not wrap past midnight, so 23:50 against 00:05 counts
     * as 23 h 45 min.
     */
    fun Collection<WorkSchedule>.startsClosestToTime(date: Date): WorkSchedule? {
        val comparableDate = Calendar.getInstance().withDate(date)
        val comparableTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, comparableDate.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, comparableDate.get(Calendar.MINUTE))
            set(Calendar.SECOND, comparableDate.get(Calendar.SECOND))
        }
        val iterator = this.iterator()
        var result: WorkSchedule? = null

        if (iterator.hasNext()) {
            result = iterator.next()
            // The second hasNext check is what lets a lone entry skip parsing and be returned as
            // is.
            if (iterator.hasNext()) {
                var startTime = result.startTimeOfDay
                    ?.parseDateUsingRegex(DateRegex.ServerTimeRegex)
                    ?.let {
                        val startDate = Calendar.getInstance().withDate(it)
                        val startTimeStamp = Calendar.getInstance().apply {
                            set(Calendar.HOUR_OF_DAY, startDate.get(Calendar.HOUR_OF_DAY))
                            set(Calendar.MINUTE, startDate.get(Calendar.MINUTE))
                            set(Calendar.SECOND, startDate.get(Calendar.SECOND))
                        }
                        abs(startTimeStamp.timeInMillis - comparableTime.timeInMillis)
                    } ?: Long.MAX_VALUE

                // A do-while loop fits here, because the outer check already ensured at least one
                // more element.
                do {
                    val tmpWorkSchedule = iterator.next()
                    val tmpStartTime = tmpWorkSchedule.startTimeOfDay
                        ?.parseDateUsingRegex(DateRegex.ServerTimeRegex)
                        ?.let {
                            val tmpDate = Calendar.getInstance().withDate(it)
                            val tmpStartTimeStamp = Calendar.getInstance().apply {
                                set(Calendar.HOUR_OF_DAY, tmpDate.get(Calendar.HOUR_OF_DAY))
                                set(Calendar.MINUTE, tmpDate.get(Calendar.MINUTE))
                                set(Calendar.SECOND, tmpDate.get(Calendar.SECOND))
                            }
                            abs(tmpStartTimeStamp.timeInMillis - comparableTime.timeInMillis)
                        } ?: Long.MAX_VALUE

                    // The strict comparison keeps the earlier entry on a tie.
                    if (startTime > tmpStartTime) {
                        result = tmpWorkSchedule
                        startTime = tmpStartTime
                    }
                } while (iterator.hasNext())
            }
        }
        return result
    }

    /**
     * Works like startsClosestToTime but measures from endTimeOfDay. For example, at 17:10, shifts
     * ending at 17:00 and 18:00 are 10 and 50 minutes away, so the first is chosen.
     */
    fun Collection<WorkSchedule>.finishesClosestToTime(date: Date): WorkSchedule? {
        val comparableDate = Calendar.getInstance().withDate(date)
        val comparableTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, comparableDate.get(Calendar.HOUR_OF_DAY))
            set(Calendar.MINUTE, comparableDate.get(Calendar.MINUTE))
            set(Calendar.SECOND, comparableDate.get(Calendar.SECOND))
        }
        val iterator = this.iterator()
        var result: WorkSchedule? = null
        if (iterator.hasNext()) {
            result = iterator.next()
            if (iterator.hasNext()) {
                var endTime = result.endTimeOfDay
                    ?.parseDateUsingRegex(DateRegex.ServerTimeRegex)
                    ?.let {
                        val endDate = Calendar.getInstance().withDate(it)
                        val endTimeStamp = Calendar.getInstance().apply {
                            set(Calendar.HOUR_OF_DAY, endDate.get(Calendar.HOUR_OF_DAY))
                            set(Calendar.MINUTE, endDate.get(Calendar.MINUTE))
                            set(Calendar.SECOND, endDate.get(Calendar.SECOND))
                        }
                        abs(endTimeStamp.timeInMillis - comparableTime.timeInMillis)
                    } ?: Long.MAX_VALUE

                do {
                    val tmpWorkSchedule = iterator.next()
                    val tmpEndTime = tmpWorkSchedule.endTimeOfDay
                        ?.parseDateUsingRegex(DateRegex.ServerTimeRegex)
                        ?.let {
                            val tmpDate = Calendar.getInstance().withDate(it)
                            val tmpEndTimeStamp = Calendar.getInstance().apply {
                                set(Calendar.HOUR_OF_DAY, tmpDate.get(Calendar.HOUR_OF_DAY))
                                set(Calendar.MINUTE, tmpDate.get(Calendar.MINUTE))
                                set(Calendar.SECOND, tmpDate.get(Calendar.SECOND))
                            }
                            abs(tmpEndTimeStamp.timeInMillis - comparableTime.timeInMillis)
                        } ?: Long.MAX_VALUE

                    // Ties keep whichever entry came first in iteration order, so for an unordered
                    // collection the choice between equal distances follows its iterator.
                    if (endTime > tmpEndTime) {
                        result = tmpWorkSchedule
                        endTime = tmpEndTime
                    }
                } while (iterator.hasNext())
            }
        }
        return result
    }
}
