/*
 * Runs a short chain of time-clock screens (shift information, then a work schedule or a duty
 * picker) inside the host activity, and hands the collected asset measurements, custom fields and
 * costing to a completion callback. newInstance puts only the tags and the time into the arguments
 * bundle; all other inputs are set directly on fields. onViewCreated reads the tags to pick the
 * first screen. Each screen's result either opens the next screen or calls completeAndClose, which
 * pops the back stack and then invokes onComplete.
 */
package com.ixtetia.timeclock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.ixtetia.base.classes.BaseFragment
import com.ixtetia.common.extensions.canPopParentBackStack
import com.ixtetia.enums.TimeClockEventType
import com.ixtetia.models.Costing
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.TimeClockEmployee
import com.ixtetia.models.TimeClockWorkScheduleData
import com.ixtetia.models.Timesheet
import com.ixtetia.models.WorkSchedule
import com.ixtetia.models.dtos.AssetMeasurementDto
import com.ixtetia.models.dtos.AssetOptionDto
import com.ixtetia.workschedule.viewmodels.WorkScheduleViewModel
import com.ixtetia.workschedule.views.WorkScheduleFragment
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date

class TimeClockNavigationFragment : BaseFragment() {
    private var timeClockWorkScheduleData: TimeClockWorkScheduleData? = null
    private var assetOptions: List<AssetOptionDto>? = null
    private var assetMeasurements: List<AssetMeasurementDto>? = null
    private var customFields: List<Timesheet.CustomField>? = null
    private var projects: List<TimeClockEmployee.AvailableProject>? = null
    private var isFilteringProjects: Boolean = false
    /**
     * Called once the flow finishes; null lists are passed as empty lists, while costing may still
     * be null.
     */
    private var onComplete: ((List<AssetMeasurementDto>, List<Timesheet.CustomField>, Costing?) -> Unit)? = null
    private var costing: Costing? = null
    private var eventType: TimeClockEventType = TimeClockEventType.ClockOff
    /**
     * Whether this loader is set decides if the duties or schedule step follows the shift
     * information screen.
     */
    private var getWorkOrders: ((String) -> Single<NetworkStateHandler<List<TimeClockEmployee.AvailableProject.WorkOrder>>>)? = null
    /**
     * Holds the costing subscription from showChangeDutiesFragment; it is disposed in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Dismisses first and then reports; the callback reads fields, not views, so the values it
     * gets do not depend on the pop.
     */
    private fun completeAndClose() {
        dismiss()
        onComplete?.invoke(assetMeasurements.orEmpty(), customFields.orEmpty(), costing)
    }

    private fun dismiss() {
        // When the extension disallows popping, nothing is removed, but completeAndClose still
        // invokes onComplete.
        if (canPopParentBackStack) {
            // Pops every entry above the entry named TimeClockFragment.TAG; flag 0 keeps that
            // entry itself.
            parentFragmentManager.popBackStackImmediate(TimeClockFragment.TAG, 0)
        }
    }

    /**
     * True only when a work-order loader was supplied.
     */
    private val shouldShowChangeDutiesDialog: Boolean
        get() = getWorkOrders != null

    /**
     * False when the data, the day or its schedule list is missing, or when the list is empty.
     */
    private val shouldShowWorkSchedule: Boolean
        get() = timeClockWorkScheduleData?.workScheduleDay?.workSchedules?.isNotEmpty() ?: false

    private val time: Long
        get() = arguments?.getLong("time") ?: Date().time

    /**
     * Rejects a schedule whose project is in the mandatory map but has no work order. For example,
     * with the map keyed by "P1", projectId "P1" and a blank workOrderId, it returns false. It
     * also returns false when the map or the projectId is null.
     */
    private fun isValidWorkSchedule(workSchedule: WorkSchedule): Boolean {
        val projectWorkOrderMap = timeClockWorkScheduleData?.mandatoryWorkOrderMap ?: return false
        val projectId = workSchedule.projectId ?: return false
        val workOrderId = workSchedule.projectWorkOrderId

        if (projectWorkOrderMap.containsKey(projectId) && (workOrderId == null || workOrderId.isBlank())) {
            return false
        }

        return true
    }

    private fun showChangeDutiesFragment() {
        // If the loader or the projects are missing, the flow closes without calling onComplete.
        val getWorkOrders = this.getWorkOrders ?: run {
            dismiss()
            return
        }
        val projects = this.projects ?: run {
            dismiss()
            return
        }

        val fragment = ChangeDutiesFragment.newInstance(getWorkOrders)

        // Skips the transaction once state is saved, because committing after that throws. The
        // subscription below is still made.
        if (isAdded && !isStateSaved) {
            baseActivity?.replaceCurrentFragment(fragment, ChangeDutiesFragment.TAG)
        }

        // An error leaves the flow open without calling onComplete. A success stores the costing
        // and finishes.
        val disposable = fragment.observeCosting(projects, isFilteringProjects).subscribeBy(
            onError = { _: Throwable ->
                // Errors are ignored
            },
            onSuccess = { costing: Costing ->
                this.costing = costing
                completeAndClose()
            }
        )
        compositeDisposable.add(disposable)
    }

    private fun showMandatoryFieldsFragment() {
        // Passes the current state to the shift information screen. "Schedule" is the schedule
        // that finishes closest to the present moment, not to the time argument, and it is null
        // when there is no schedule data.
        val fragment = TimeClockShiftInformationFragment.newInstance(
            bundleOf(
                *arrayOf(
                    "ShiftTime" to time,
                    "IsClockingOff" to (eventType == TimeClockEventType.ClockOff),
                    "AssetOptions" to assetOptions,
                    "CustomFields" to (customFields ?: emptyList()),
                    "AssetMeasurements" to assetMeasurements,
                    "Schedule" to timeClockWorkScheduleData?.workScheduleDay?.workSchedules?.let { workSchedules ->
                        with(Extensions) { workSchedules.finishesClosestToTime(Date()) }
                    }
                )
            )
        ) { assetMeasurements, _ ->
            this.assetMeasurements = assetMeasurements

            // After measurements are collected, a schedule list takes priority over the duty
            // picker. With no work-order loader, the flow ends here.
            if (shouldShowChangeDutiesDialog) {
                if (shouldShowWorkSchedule) {
                    showWorkSchedule()
                } else {
                    showChangeDutiesFragment()
                }
            } else {
                completeAndClose()
            }
        }

        if (isAdded && !isStateSaved) {
            baseActivity?.replaceCurrentFragment(fragment, TimeClockShiftInformationFragment.TAG)
        }
    }

    private fun showWorkSchedule() {
        // Returns without showing anything when there are no schedules; callers check
        // shouldShowWorkSchedule first.
        val data = timeClockWorkScheduleData ?: return
        val workScheduleDay = data.workScheduleDay ?: return
        if (workScheduleDay.workSchedules.isEmpty()) {
            return
        }

        val fragment = WorkScheduleFragment.newInstance(
            interactions = object : WorkScheduleViewModel.WorkScheduleInteraction {
                // Returning null accepts the shift, which sets the costing and ends the flow. A
                // non-null string is handed back to the schedule screen as the rejection message,
                // and the flow stays open.
                override fun onShiftSelected(workSchedule: WorkSchedule): String? {
                    if (isValidWorkSchedule(workSchedule)) {
                        updateCostingForWorkSchedule(workSchedule)
                        completeAndClose()
                        return null
                    } else {
                        return "Please specify a mandatory work order"
                    }
                }

                // Lets the user skip the listed shifts and choose duties by hand.
                override fun onSelectDutiesClicked() {
                    showChangeDutiesFragment()
                }
            },
            workScheduleDay = workScheduleDay,
            isFirst = true,
            isLast = true,
            isLoadingPastData = false,
            isLoadingFutureData = false,
            timeClockData = timeClockWorkScheduleData
        )

        if (isAdded && !isStateSaved) {
            baseActivity?.replaceCurrentFragment(fragment, WorkScheduleFragment.TAG)
        }
    }

    private fun updateCostingForWorkSchedule(workSchedule: WorkSchedule) {
        // Overwrites any costing set earlier with the one derived from the chosen shift.
        costing = workSchedule.convertToCosting()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_navigation, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending costing result from calling completeAndClose after the
        // fragment is destroyed.
        compositeDisposable.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tags = arguments?.getStringArray("tags") ?: emptyArray()

        // The shift information tag wins when both tags are present. With neither tag, no screen
        // is shown and the fragment stays on its empty layout.
        when {
            tags.contains(TimeClockShiftInformationFragment.TAG) -> showMandatoryFieldsFragment()
            tags.contains(ChangeDutiesFragment.TAG) -> {
                if (shouldShowWorkSchedule) {
                    showWorkSchedule()
                } else {
                    showChangeDutiesFragment()
                }
            }
        }
    }

    companion object {
        val TAG = "TimeClockNavigationFragment"

        fun newInstance(
            tags: List<String>,

            // TimeClockShiftInformationFragment
            eventType: TimeClockEventType = TimeClockEventType.ClockOff,
            assetOptions: List<AssetOptionDto>?,
            customFields: List<Timesheet.CustomField>?,
            time: Long,

            // WorkScheduleFragment + ChangeDutiesFragment
            getWorkOrders: ((String) -> Single<NetworkStateHandler<List<TimeClockEmployee.AvailableProject.WorkOrder>>>)?,
            projects: List<TimeClockEmployee.AvailableProject>?,
            isFilteringProjects: Boolean,
            data: TimeClockWorkScheduleData?,

            onComplete: (List<AssetMeasurementDto>, List<Timesheet.CustomField>, costing: Costing?) -> Unit
        ): TimeClockNavigationFragment {
            // Only the tags and the time go into the arguments bundle; the lambdas, lists and
            // schedule data are kept in fields.
            return TimeClockNavigationFragment().also { fragment ->
                fragment.arguments = Bundle().apply {
                    putStringArray("tags", tags.toTypedArray())

                    // TimeClockShiftInformationFragment
                    putLong("time", time)
                }

                // TimeClockWorkScheduleData
                fragment.timeClockWorkScheduleData = data

                // AssetOptionDto
                fragment.assetOptions = assetOptions

                // TimeClockEventType
                fragment.eventType = eventType

                // CustomField
                fragment.customFields = customFields

                // ChangeDutiesFragment
                fragment.getWorkOrders = getWorkOrders

                // AvailableProject
                fragment.projects = projects

                // Boolean
                fragment.isFilteringProjects = isFilteringProjects

                fragment.onComplete = onComplete
            }
        }
    }
}
