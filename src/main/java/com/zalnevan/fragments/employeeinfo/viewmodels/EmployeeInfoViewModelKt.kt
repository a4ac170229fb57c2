/*
 * Converts employment history DTOs into one chronological list of hire and termination entries,
 * plus an overview that marks each entry as a hire or not. Each DTO always adds a hire entry. It
 * adds a termination entry only when hasTermination is true. Dates are parsed with the server date
 * pattern, and a missing date stays null.
 */
package com.zalnevan.fragments.employeeinfo.viewmodels

import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.dtos.EmploymentHistoryDto
import com.zalnevan.fragments.employeeinfo.models.EmployeeEmploymentEntryOverview
import com.zalnevan.fragments.employeeinfo.models.EmployeeEmploymentHistory
import com.zalnevan.fragments.employeeinfo.models.EmployeeEmploymentOverview
import com.zalnevan.fragments.employeeinfo.models.HistoryModel

internal fun List<EmploymentHistoryDto>.toEmployeeEmploymentHistory(): EmployeeEmploymentHistory {
    val hires = mutableListOf<HistoryModel>()
    val terminations = mutableListOf<HistoryModel>()
    forEach {
        hires += HistoryModel(
            it.hireDate?.parseDateUsingRegex(DateRegex.ServerDateRegex),
            null,
            it.hireReasonName,
            it.hireComments,
            false
        )
        // A null hasTermination is treated as false, so no termination entry is added.
        if (it.hasTermination == true) {
            terminations += HistoryModel(
                it.terminationDate?.parseDateUsingRegex(DateRegex.ServerDateRegex),
                it.terminationTypeName,
                it.terminationReasonName,
                it.terminationComments,
                true
            )
        }
    }
    // The sort key is epoch milliseconds, and sortedBy places null dates first. Because the sort
    // is stable and terminations are concatenated first, a termination and a hire with the same
    // timestamp come out termination before hire.
    val entries = (terminations + hires).sortedBy { it.date?.time }
    val overview = entries.toEmployeeEmploymentOverview()
    return EmployeeEmploymentHistory(entries, overview)
}

private fun List<HistoryModel>.toEmployeeEmploymentOverview(): EmployeeEmploymentOverview {
    val entryOverviews = map {
        // wasHired is the inverse of the isTermination flag, which is the fifth constructor
        // argument above.
        EmployeeEmploymentEntryOverview(wasHired = !it.isTermination, date = it.date)
    }
    return EmployeeEmploymentOverview(entryOverviews)
}
