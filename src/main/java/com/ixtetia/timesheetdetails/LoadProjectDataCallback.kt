/*
 * Receives loaded project data and hands it to the view model, recording it as the server copy
 * when the original timesheet is being updated.
 */
package com.ixtetia.timesheetdetails

private class LoadProjectDataCallback(
    private val updatingOriginalTimesheet: Boolean,
    private val viewModel: TimesheetDetailsViewModel
) : (TimesheetDetailsViewModel.ProjectData?) -> Unit {
    /**
     * A null projectData throws NullPointerException in either branch.
     */
    override fun invoke(projectData: TimesheetDetailsViewModel.ProjectData?) {
        when {
            updatingOriginalTimesheet -> {
                viewModel.repository.serverProjectData = projectData
                // Only this branch passes the stored server work order tasks; the other passes
                // null for them.
                viewModel.updateForNewProjectData(
                    projectData!!,
                    updatingOriginalTimesheet,
                    viewModel.repository.serverWorkOrderTasks
                )
            }
            else -> viewModel.updateForNewProjectData(projectData!!, updatingOriginalTimesheet, null)
        }
    }
}
