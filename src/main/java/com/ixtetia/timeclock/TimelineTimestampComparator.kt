/*
 * Sorts timeline items of any kind ascending by timestamp, letting mixed kinds share one ordered
 * timeline.
 */
package com.ixtetia.timeclock

import com.ixtetia.models.interfaces.TimelineRepresentable

internal class TimelineTimestampComparator : Comparator<TimelineRepresentable> {

    override fun compare(
        lhs: TimelineRepresentable,
        rhs: TimelineRepresentable
    ): Int = compareValues(lhs.timestamp, rhs.timestamp)
}
