/*
 * Pairs the detailed history entries with their hire and termination overview.
 */
package com.zalnevan.fragments.employeeinfo.models

data class EmployeeEmploymentHistory(
    val entries: List<HistoryModel>,
    val overview: EmployeeEmploymentOverview
)
