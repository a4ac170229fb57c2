/*
 * Defines what a timesheet details screen talks to: one LiveData that publishes a whole
 * TimesheetState snapshot, plus callbacks the screen calls on start and when the project, work
 * order or duration changes. Each change is published as a new state object, and the screen does
 * not read fields one at a time.
 */
package com.ixtetia.timesheetdetails.interfaces

import androidx.lifecycle.LiveData
import com.ixtetia.models.Timesheet
import com.ixtetia.models.TimesheetOptions
import com.ixtetia.timesheetdetails.TimesheetDetailsViewModel

interface TimesheetInterface {

    data class TimesheetState(
        val timesheet: Timesheet?,
        val timesheetOptions: TimesheetOptions?,
        val projectData: TimesheetDetailsViewModel.ProjectData?,
        val tasks: List<String>?,
        val isInEditMode: Boolean,
        val showToggleEditModeButton: Boolean,
        val customFields: List<Timesheet.CustomField>?,
    ) {
        companion object {
            /**
             * A getter, so each read builds a new state with every nullable field null and both
             * flags false.
             */
            val initial: TimesheetState
                get() {
                    return TimesheetState(
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                    )
                }
        }
    }

    val timesheetState: LiveData<TimesheetState>

    fun isNewTimesheet(): Boolean

    fun onStart()

    fun onProjectChanged(projectId: String)

    fun onWorkOrderChanged(workOrderId: String)

    fun onDurationChanged()

    fun updateAdditionalBadge()
}
