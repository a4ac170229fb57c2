package com.ixtetia.models

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

data class FinancialYearRange(val startDate: Date, val endDate: Date) {

    /**
     * Only the month and day of fyStart and fyEnd are used; the year comes from today, and months
     * are zero-based. For a year ending June 30: in July (6 > 5) the start is July 1 this year and
     * the end is June 30 next year. In June (5, not greater) the start falls last year.
     */
    private fun getCurrentFinancialYearDate(
        fyStart: Date,
        fyEnd: Date,
        returnFyStartDate: Boolean
    ): GregorianCalendar {
        val curDate = Calendar.getInstance()
        val curFinStartDate = Calendar.getInstance()
        curFinStartDate.time = fyStart

        val curFinEndDate = Calendar.getInstance()
        curFinEndDate.time = fyEnd

        return when {
            // Returning Financial Year Start Date
            returnFyStartDate -> {
                when {
                    // The end month itself counts as still inside the earlier financial year.
                    Calendar.getInstance()
                        .get(Calendar.MONTH) > curFinEndDate.get(Calendar.MONTH) -> {
                        // Calendar date's month if greater than Financial End Date's Month
                        // Financial Year Start Date's Year will be Current Year
                        GregorianCalendar(
                            curDate.get(Calendar.YEAR),
                            curFinStartDate.get(Calendar.MONTH),
                            curFinStartDate.get(Calendar.DATE)
                        )
                    }
                    else -> {
                        // Calendar date's month if lesser than Financial End Date's Month
                        // Financial Year Start Date's Year will be Last Year
                        GregorianCalendar(
                            curDate.get(Calendar.YEAR) - 1,
                            curFinStartDate.get(Calendar.MONTH),
                            curFinStartDate.get(Calendar.DATE)
                        )
                    }
                }
            }
            else -> { // Returning Financial Year End Date
                when {
                    Calendar.getInstance()
                        .get(Calendar.MONTH) > curFinEndDate.get(Calendar.MONTH) -> {
                        // Calendar date's month if greater than Financial End Date's Month
                        // Financial Year End Date's Year will be Next Year
                        GregorianCalendar(
                            curDate.get(Calendar.YEAR) + 1,
                            curFinEndDate.get(Calendar.MONTH),
                            curFinEndDate.get(Calendar.DATE)
                        )
                    }
                    else -> {
                        // Calendar date's month if lesser than Financial End Date's Month
                        // Financial Year End Date's Year will be Current Year
                        GregorianCalendar(
                            curDate.get(Calendar.YEAR),
                            curFinEndDate.get(Calendar.MONTH),
                            curFinEndDate.get(Calendar.DATE)
                        )
                    }
                }
            }
        }
    }

    /**
     * Only month and day reach the string, so the chosen year matters only when a day doesn't
     * exist in it. For example, Feb 29 rolls to Mar 1 in a non-leap year under the lenient
     * GregorianCalendar.
     */
    override fun toString(): String {
        val endingDate = getCurrentFinancialYearDate(startDate, endDate, returnFyStartDate = false)
        val startingDate = getCurrentFinancialYearDate(startDate, endDate, returnFyStartDate = true)

        // padStart pads with spaces, not zeros.
        val financialYearStartingMonth = (startingDate.get(Calendar.MONTH) + 1).toString().padStart(2)
        val financialYearStartingDate = (startingDate.get(Calendar.DATE)).toString().padStart(2)

        val financialYearEndingMonth = (endingDate.get(Calendar.MONTH) + 1).toString().padStart(2)
        val financialYearEndingDate = (endingDate.get(Calendar.DATE)).toString().padStart(2)

        // The start comes first, so a year running July 1 to June 30 yields " 7- 1| 6-30".
        return "$financialYearStartingMonth-$financialYearStartingDate|$financialYearEndingMonth-$financialYearEndingDate"
    }
}
