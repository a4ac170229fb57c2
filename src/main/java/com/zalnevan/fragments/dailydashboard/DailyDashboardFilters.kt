/*
 * Holds one mutable on/off flag per dashboard filter, matching the six filter option names.
 */
package com.zalnevan.fragments.dailydashboard

data class DailyDashboardFilters(
    var directReports: Boolean,
    var costing: Boolean,
    var variance: Boolean,
    var timeclockEvents: Boolean,
    var scheduledEntries: Boolean,
    var actualEntries: Boolean
)
