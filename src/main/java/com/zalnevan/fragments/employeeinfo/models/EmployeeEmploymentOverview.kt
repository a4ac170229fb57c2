package com.zalnevan.fragments.employeeinfo.models

data class EmployeeEmploymentOverview(
    val entries: List<EmployeeEmploymentEntryOverview>
) {
    // Terminated when the most recent entry (entries without a date count as oldest) is not a hire
    fun isTerminated(): Boolean =
        entries.maxByOrNull { it.date?.time ?: 0L }.run {
            // An empty list gives null here, so the employee counts as not terminated.
            this?.wasHired == false
        }
}
