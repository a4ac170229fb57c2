/*
 * Holds one "on these dates" row, built either from a leave application or from an employee's
 * unavailable date range. Each constructor stores its source and then calls init, which fills the
 * public display fields. A leave application gets a circle icon coloured by approval status. An
 * unavailable range gets a blue cross icon and the type name "Unavailable".
 */
package com.zalnevan.fragments.leaveapplication

import com.ixtetia.enums.ApprovalStatus
import com.ixtetia.models.EmployeeAvailability
import com.ixtetia.models.LeaveApplication
import com.zalnevan.fragments.R

class OnTheseDates {
    var employeeName: String? = null
    var leaveTypeName: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var icon: Int? = null
    var iconColor: Int? = null
    var leaveApplication: LeaveApplication? = null
    /**
     * Set only by the availability constructor and read only in init.
     */
    private var unavailableDate: EmployeeAvailability.DateAvailability? = null
    private var unavailableEmployeeName: String? = null

    constructor(leaveApplication: LeaveApplication, leaveTypeName: String) {
        this.leaveApplication = leaveApplication
        this.leaveTypeName = leaveTypeName
        init()
    }

    constructor(availability: EmployeeAvailability.DateAvailability, name: String) {
        this.unavailableDate = availability
        this.unavailableEmployeeName = name
        this.leaveTypeName = "Unavailable"
        init()
    }

    private fun init() {
        leaveApplication?.let {
            icon = R.drawable.ic_circle_black_12dp
            // The status is compared with the enum value strings. Any other status switches the
            // icon to the minus drawable and uses black.
            val color =
                when (it.status) {
                    ApprovalStatus.REJECTED.value, ApprovalStatus.WITHDRAWN.value -> R.color.ixtetia_red_1
                    ApprovalStatus.PENDING.value -> R.color.ixtetia_purple_2
                    ApprovalStatus.APPROVED.value -> R.color.ixtetia_green_1
                    else -> {
                        icon = R.drawable.ic_minus_circle_black_24dp
                        R.color.black
                    }
                }
            iconColor = color
            employeeName = it.employeeName
            startDate = it.startDate
            endDate = it.endDate
        }
        unavailableDate?.let {
            icon = R.drawable.ic_clear_white_24dp
            iconColor = R.color.ixtetia_blue_2
            employeeName = unavailableEmployeeName
            // Missing availability dates become empty strings, while leave application dates pass
            // through as null.
            startDate = it.commencementDate ?: ""
            endDate = it.ceaseDate ?: ""
        }
    }
}
