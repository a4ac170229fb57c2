package com.ixtetia.timesheetdetails

/**
 * These are the pages goToPage accepts; errors return to TIMESHEET.
 */
enum class TimesheetFragments {
    TIMESHEET, ASSET
}
