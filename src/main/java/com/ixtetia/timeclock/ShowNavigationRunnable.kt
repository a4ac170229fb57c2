/*
 * Builds the navigation fragment for a time clock event and adds it, under its tag, to the parent
 * fragment manager. Its inputs are the view model's assets and the repository's custom fields and
 * work schedule data. The selections go to onComplete.
 */
package com.ixtetia.timeclock

import androidx.fragment.app.commit
import com.ixtetia.enums.TimeClockEventType
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.TimeClockEmployee
import com.ixtetia.models.Costing
import com.ixtetia.models.Timesheet
import com.ixtetia.models.dtos.AssetMeasurementDto
import io.reactivex.Single

class ShowNavigationRunnable(
    private val fragment: TimeClockFragment,
    private val timeClockRepository: TimeClockRepository,
    private val tags: List<String>,
    private val eventType: TimeClockEventType,
    private val clockOnTime: Long,
    private val getWorkOrders: (projectId: String) -> Single<NetworkStateHandler<List<TimeClockEmployee.AvailableProject.WorkOrder>>>,
    private val projects: List<TimeClockEmployee.AvailableProject>?,
    private val isFilteringProjects: Boolean,
    private val onComplete: (
        assetMeasurements: List<AssetMeasurementDto>,
        customFields: List<Timesheet.CustomField>,
        costing: Costing?
    ) -> Unit,
) : Runnable {
    override fun run() {
        // Assets, custom fields and schedule data are read each time run executes, so they reflect
        // the state at that moment rather than at construction.
        val assets = fragment.viewModel.assets
        val customFields = timeClockRepository.getCustomFields()
        val timeClockWorkScheduleData = timeClockRepository.getTimeClockWorkScheduleData()
        // Unlike the duty-change path, this passes the event type and the clock-on time given at
        // construction.
        val navigationFragment = TimeClockNavigationFragment.newInstance(
            tags,
            eventType,
            assets,
            customFields,
            clockOnTime,
            getWorkOrders,
            projects,
            isFilteringProjects,
            timeClockWorkScheduleData,
            onComplete
        )
        // Adds nothing once the fragment is detached, because parentFragmentManager would throw
        // without a manager.
        if (fragment.isAdded) {
            fragment.parentFragmentManager.commit {
                add(navigationFragment, TimeClockNavigationFragment.TAG)
            }
        }
    }
}
