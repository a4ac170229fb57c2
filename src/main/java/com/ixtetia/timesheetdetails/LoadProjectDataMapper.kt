/*
 * Puts a work order task fetch ahead of the project data when the original timesheet is being
 * updated. It stores the fetched tasks on the repository and then emits the same project data
 * unchanged.
 */
package com.ixtetia.timesheetdetails

import com.ixtetia.common.extensions.isNeitherNullNorBlank
import io.reactivex.Single
import io.reactivex.SingleSource

private class LoadProjectDataMapper(
    private val model: TimesheetDetailsViewModel,
    private val updatingOriginalTimesheet: Boolean,
    private val projectId: String
) : (TimesheetDetailsViewModel.ProjectData) -> SingleSource<out TimesheetDetailsViewModel.ProjectData> {
    override fun invoke(projectData: TimesheetDetailsViewModel.ProjectData): SingleSource<out TimesheetDetailsViewModel.ProjectData> {
        val tasksId = model.timesheet?.projectWorkOrderId
        // Both conditions must hold. A null or blank projectWorkOrderId, or an update that is not
        // to the original, skips the fetch and emits projectData at once.
        return when {
            // Stores the fetched work order tasks, then passes the project data on
            tasksId.isNeitherNullNorBlank && updatingOriginalTimesheet ->
                model.getWorkOrderTasks(tasksId ?: "", projectId).map { res ->
                    res.getOrNull()?.also { model.repository.serverWorkOrderTasks = it }
                    // When getOrNull yields null, serverWorkOrderTasks keeps its old value, yet
                    // projectData is still emitted, so the chain goes on.
                    projectData
                }
            else -> Single.just(projectData)
        }
    }
}
