/*
 * Orders team leave by start, with null starts sorted first by compareValues.
 */
package com.zalnevan.fragments.leavecalendar

import com.ixtetia.models.TeamLeave
import java.util.Comparator

class TeamLeaveStartComparator : Comparator<TeamLeave> {
    override fun compare(o1: TeamLeave, o2: TeamLeave): Int = compareValues(o1.start, o2.start)
}
