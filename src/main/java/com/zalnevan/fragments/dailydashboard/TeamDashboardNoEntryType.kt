/*
 * The two no-entry kinds, scheduled and actual, each with its string value.
 */
package com.zalnevan.fragments.dailydashboard

enum class TeamDashboardNoEntryType(val value: String) {
    SCHEDULED("NoScheduledEntry"),
    ACTUAL("NoActualEntry")
}
