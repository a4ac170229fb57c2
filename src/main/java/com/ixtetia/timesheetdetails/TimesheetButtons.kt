/*
 * Lists the seven actions a timesheet details screen can offer as buttons.
 */
package com.ixtetia.timesheetdetails

enum class TimesheetButtons {
    SUBMIT,
    UPDATE,
    EDIT,
    APPROVE,
    REJECT,
    WITHDRAW,
    DELETE,
}
