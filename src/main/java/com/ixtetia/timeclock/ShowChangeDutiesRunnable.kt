/*
 * Builds the navigation fragment for a duty change and adds it to the parent fragment manager
 * under its tag, with no container. It passes no asset options or custom fields and no event type.
 * The fragment's selections go to onComplete.
 */
package com.ixtetia.timeclock

import androidx.fragment.app.commit
import com.ixtetia.models.Costing
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.TimeClockEmployee
import com.ixtetia.models.TimeClockWorkScheduleData
import com.ixtetia.models.Timesheet
import com.ixtetia.models.dtos.AssetMeasurementDto
import io.reactivex.Single
import java.util.Date

class ShowChangeDutiesRunnable(
    private val tags: List<String>,
    private val getWorkOrders: (projectId: String) -> Single<NetworkStateHandler<List<TimeClockEmployee.AvailableProject.WorkOrder>>>,
    private val projects: List<TimeClockEmployee.AvailableProject>?,
    private val isFilteringProjects: Boolean,
    private val timeClockWorkScheduleData: TimeClockWorkScheduleData?,
    private val onComplete: (
        assetMeasurements: List<AssetMeasurementDto>,
        customFields: List<Timesheet.CustomField>,
        costing: Costing?
    ) -> Unit,
    private val fragment: TimeClockFragment,
) : Runnable {
    override fun run() {
        // The time is read when run executes, not when the runnable is built.
        val navigationFragment = TimeClockNavigationFragment.newInstance(
            tags, assetOptions = null, customFields = null, time = Date().time,
            getWorkOrders = getWorkOrders, projects = projects, isFilteringProjects = isFilteringProjects,
            data = timeClockWorkScheduleData,
            onComplete = onComplete
        )
        // Skips the transaction once the fragment is no longer added, because
        // parentFragmentManager throws when the fragment has no manager.
        if (fragment.isAdded) {
            fragment.parentFragmentManager.commit {
                add(navigationFragment, TimeClockNavigationFragment.TAG)
            }
        }
    }

}
