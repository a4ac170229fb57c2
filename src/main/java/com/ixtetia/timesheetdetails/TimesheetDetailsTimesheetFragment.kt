/*
 * Shows one timesheet as a single section in a RecyclerView, which is rebuilt from every timesheet
 * state the fragment observes. onCreate gets the TimesheetInterface and subscribes to its state.
 * Each state goes through updateState, which swaps the section in the adapter and passes edit
 * mode, custom fields, project data and tasks into it. The section reports user edits through
 * SectionCallback, and the fragment forwards them to the interface.
 */
package com.ixtetia.timesheetdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtetia.customfields.CustomFieldsHelper
import com.ixtetia.datacache.DataManager
import com.ixtetia.logging.EventLogger
import com.ixtetia.timesheetdetails.components.TimesheetFragmentMainSection
import com.ixtetia.timesheetdetails.databinding.FragmentTimesheetDetailBinding
import com.ixtetia.timesheetdetails.interfaces.TimesheetInterface
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TimesheetDetailsTimesheetFragment : Hilt_TimesheetDetailsTimesheetFragment(), TimesheetFragmentMainSection.SectionCallback {
    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var customFieldsHelper: CustomFieldsHelper

    @Inject
    lateinit var dataManager: DataManager

    private lateinit var binding: FragmentTimesheetDetailBinding
    /**
     * Created with the fragment, not the view, so it keeps its content across view rebuilds and
     * holds at most the one mainSection.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private var timesheetInterface: TimesheetInterface? = null
    /**
     * The section now in groupAdapter, or null when the last state lacked a timesheet or options;
     * the callbacks reach it with ?. and then skip it.
     */
    private var mainSection: TimesheetFragmentMainSection? = null

    companion object {
        val TAG = "TimesheetDetailsTimesheetFragment"

        /**
         * The interface is kept in this field, not in the arguments Bundle; an instance the system
         * restores through the empty constructor takes it again from the details screen in onCreate.
         */
        fun newInstance(timesheetInterface: TimesheetInterface): TimesheetDetailsTimesheetFragment {
            return TimesheetDetailsTimesheetFragment().apply {
                this.timesheetInterface = timesheetInterface
            }
        }
    }

    /**
     * The old section is removed first, so the adapter never holds two. For example, a state with
     * a timesheet but null options leaves the list empty and skips the setters below.
     */
    private fun updateState(timesheetState: TimesheetInterface.TimesheetState) {
        mainSection?.let {
            groupAdapter.remove(it)
            mainSection = null
        }

        // The section is rebuilt only when both the timesheet and its options are available
        timesheetState.timesheet?.let { timesheet ->
            timesheetState.timesheetOptions?.let { timesheetOptions ->
                TimesheetFragmentMainSection(
                    activity,
                    timesheet,
                    timesheetOptions,
                    timesheetState.isInEditMode,
                    timesheetInterface?.isNewTimesheet() ?: false,
                    this,
                    eventLogger,
                    customFieldsHelper,
                    dataManager
                )
            }?.also {
                groupAdapter.add(it)
                mainSection = it
            }
        }

        // Always a section built in this call. Null custom fields become an empty list, while null
        // project data or tasks are simply not set.
        mainSection?.let {
            it.toggleEditMode(timesheetState.isInEditMode)
            it.updateCustomFields(timesheetState.customFields ?: listOf())

            timesheetState.projectData?.let(it::setProjectData)

            timesheetState.tasks?.let(it::setWorkOrderTasks)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored through the empty constructor, the page takes the interface again: it is the
        // details screen's view model, as newInstance hands it over.
        timesheetInterface = timesheetInterface
            ?: ViewModelProvider(requireParentFragment()).get(TimesheetDetailsViewModel::class.java)

        // The fragment, not its view lifecycle, is the owner, so the subscription lasts for the
        // fragment's whole life.
        timesheetInterface?.timesheetState?.observe(this) { timesheetState ->
            updateState(timesheetState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTimesheetDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDurationChanged() {
        timesheetInterface?.onDurationChanged()
    }

    override fun onProjectChanged(projectId: String) {
        // The section's timesheet data is reset before the interface is told of the new project.
        mainSection?.resetTimesheetData()
        timesheetInterface?.onProjectChanged(projectId)
    }

    override fun onStart() {
        super.onStart()

        timesheetInterface?.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is only assigned in onCreateView, so this must run after it.
        with(binding.recyclerViewTimesheetDetail) {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }
    }

    override fun onWorkOrderChanged(workOrderId: String?) {
        // A null work-order id is dropped and never forwarded.
        workOrderId?.let {
            timesheetInterface?.onWorkOrderChanged(it)
        }
    }

    override fun updateAdditionalBadges() {
        timesheetInterface?.updateAdditionalBadge()
    }
}
