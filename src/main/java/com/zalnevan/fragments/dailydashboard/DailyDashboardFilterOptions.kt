/*
 * Names six dashboard filter options, each carrying its string key in `value`.
 */
package com.zalnevan.fragments.dailydashboard

enum class DailyDashboardFilterOptions(val value: String) {
    DIRECT_REPORTS("directReports"),
    COSTING("costing"),
    VARIANCE("variance"),
    TIMECLOCK_EVENTS("timeclockEvents"),
    SCHEDULED_ENTRIES("scheduledEntries"),
    ACTUAL_ENTRIES("actualEntries")
}
