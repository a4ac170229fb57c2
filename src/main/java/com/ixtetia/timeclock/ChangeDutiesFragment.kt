/*
 * A fragment that walks the user through choosing a project and then its costing details: work
 * order, role, location, department and shift type. Each step is a Single that completes when a
 * list row is tapped; for steps other than the project, a missing or short option list lets it
 * pass its Costing straight on without showing anything. observeCosting chains the steps in order,
 * handing each resolved Costing to the next. Every step replaces the shared items list and redraws
 * the same lettered sections through updateItems, and the search view filters whatever items
 * currently holds. getProjectWorkOrders must be assigned, as newInstance does, before
 * observeCosting runs.
 */
package com.ixtetia.timeclock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import com.ixtetia.common.extensions.canPopParentBackStack
import com.ixtetia.common.extensions.containsOne
import com.ixtetia.datacache.DataManager
import com.ixtetia.groupieitems.SimpleDenseHeaderItem
import com.ixtetia.groupieitems.TextItem
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Costing
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkException
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.TimeClockEmployee
import com.ixtetia.models.TimeClockEmployee.AvailableProject.Role.ShiftType
import com.ixtetia.models.TimeClockEmployee.AvailableProject.WorkOrder
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.timeclock.databinding.DialogChangeDutiesBinding
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class ChangeDutiesFragment : Hilt_ChangeDutiesFragment() {

    /**
     * Assigned in onCreateView; updateHeader checks isInitialized because it can run earlier,
     * while onStart and onViewCreated read it directly.
     */
    private lateinit var binding: DialogChangeDutiesBinding

    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider

    @Inject
    lateinit var dataManager: DataManager

    /**
     * Reading this lateinit before it is assigned throws, so observeCosting depends on newInstance
     * or the caller having set it.
     */
    lateinit var getProjectWorkOrders: (String) -> Single<NetworkStateHandler<List<WorkOrder>>>

    private var searchDisposable: Disposable? = null

    /**
     * The unfiltered rows of the current step; filterItems searches this list, and each step
     * overwrites it.
     */
    private var items: List<TextItem> = emptyList()

    /**
     * Set from the caller's flag when the project list is shown and cleared when a project is
     * tapped; updateHeader turns it into the visibility of the filtered label.
     */
    private var isFilteringProjects = false

    /**
     * Held as LiveData so steps can set it before the view exists; onViewCreated binds it to the
     * empty-state view.
     */
    private val showEmptyState = MutableLiveData(false)

    /**
     * Only read in onResume, where true restores the Project screen title.
     */
    private var showTitleAsProject = true

    private fun showDialogWithNetworkError(
        error: NetworkError,
        dataManager: DataManager
    ) {
        // The offline option in the dialog follows dataManager.canGoOffline.
        NetworkErrorDialog.Builder()
            .setShowOffline(dataManager.canGoOffline)
            .setNetworkError(error)
            .show(requireContext())
    }

    /**
     * With two or more departments, the list is shown and a tap emits a copy carrying that
     * department's id and name; with null, none or one, the incoming Costing passes on unchanged.
     */
    fun updateDepartments(
        project: TimeClockEmployee.AvailableProject,
        currentCosting: Costing
    ) = Single.create<Costing> { emitter ->
        if (project.departments != null && requireNotNull(project.departments).size > 1) {

            // The screen title changes only when a choice is actually displayed.
            baseActivity?.setCurrentScreen("Department")

            val textItems = requireNotNull(project.departments).map { department ->
                TextItem(department.departmentName) {
                    // The row callback holds the emitter, so the tap completes this Single and
                    // lets the next flatMap step in observeCosting start.
                    emitter.onSuccess(
                        currentCosting.copy(
                            departmentId = department.departmentId, departmentName = department.departmentName
                        )
                    )
                }
            }

            items = textItems
            updateItems(textItems)
        } else {
            emitter.onSuccess(currentCosting)
        }
    }

    private fun updateHeader() {
        // The header can be refreshed before the view has been created
        if (::binding.isInitialized) {
            binding.textProjectsFiltered.isVisible = isFilteringProjects
        }
    }

    private fun updateItems(newItems: List<TextItem>) {
        updateHeader()
        showEmptyState.value = newItems.isEmpty()
        // Group by upper-case initial; anything outside A-Z goes under '#'
        val sectionedItems = newItems
            .sortedBy { it.text }
            .groupBy { item ->
                val firstLetter = item.text?.first()?.uppercaseChar()

                // Letters outside plain A to Z fall under '#': "École" and "3rd Floor" both go
                // there, and so does a row with null text.
                firstLetter?.takeIf { it in 'A'..'Z' } ?: '#'
            }
        // Every section is visited, so letters with no rows in this step are emptied and hidden by
        // setHideWhenEmpty, leaving no rows from the previous step.
        sectionMap.forEach { (letter, section) ->
            val items = sectionedItems[letter] ?: emptyList()

            section.clear()
            section.update(items)
        }
    }

    fun updateLocations(
        project: TimeClockEmployee.AvailableProject,
        currentCosting: Costing
    ) = Single.create<Costing> { emitter ->
        if (project.locations != null && requireNotNull(project.locations).size > 1) {

            baseActivity?.setCurrentScreen("Location")

            val textItems = requireNotNull(project.locations).map { location ->
                TextItem(location.locationName) { emitter.onSuccess(currentCosting.copy(locationId = location.locationId, locationName = location.locationName)) }
            }

            items = textItems
            updateItems(textItems)
        } else {
            emitter.onSuccess(currentCosting)
        }
    }

    /**
     * Unlike the other steps, the project list is always displayed, even for one project, and it
     * never emits without a tap.
     */
    private fun updateProjects(projects: List<TimeClockEmployee.AvailableProject>, isFiltering: Boolean) =
        Single.create<TimeClockEmployee.AvailableProject> { emitter ->
            val textItems = projects.map { project ->
                TextItem(project.projectName) {
                    // Cleared before emitting so the next step's updateItems hides the filtered
                    // label.
                    isFilteringProjects = false

                    emitter.onSuccess(project)
                }
            }

            items = textItems
            // Set before updateItems, because updateItems calls updateHeader, which reads this
            // flag.
            isFilteringProjects = isFiltering

            updateItems(textItems)
        }

    fun updateRoles(
        project: TimeClockEmployee.AvailableProject,
        currentCosting: Costing
    ) = Single.create<Costing> { emitter ->
        if (project.roles != null && requireNotNull(project.roles).size > 1) {

            baseActivity?.setCurrentScreen("Role")

            val textItems = requireNotNull(project.roles).map { role ->
                TextItem(role.roleName) { emitter.onSuccess(currentCosting.copy(roleId = role.roleId, roleName = role.roleName)) }
            }

            items = textItems
            updateItems(textItems)
        } else {
            emitter.onSuccess(currentCosting)
        }
    }

    /**
     * Looks up the role picked in the previous step by roleId, so this step must run after
     * updateRoles; an unknown role or null shift types pass the Costing on unchanged.
     */
    fun updateShiftTypes(
        project: TimeClockEmployee.AvailableProject,
        currentCosting: Costing
    ) = Single.create<Costing> { emitter ->
        val currentRole = project.roles?.find { role -> role.roleId == currentCosting.roleId }
        val currentShiftTypes = currentRole?.shiftTypes

        if (currentShiftTypes != null) {

            val shiftTypesMutable = currentShiftTypes.toMutableList()
            // A "- Not Specified -" row with a null id is put first; choosing it clears
            // shiftTypeId.
            shiftTypesMutable.add(0, ShiftType(null, "- Not Specified -"))
            val shiftTypes = shiftTypesMutable.toList()

            // Because of the added row, an empty shiftTypes list gives a count of 1 and passes the
            // Costing on; a single real shift type gives 2 and shows the list.
            if (shiftTypes.count() > 1) {

                baseActivity?.setCurrentScreen("Shift Type")

                val textItems = shiftTypes.map { shiftType ->
                    TextItem(shiftType.shiftTypeName) {
                        emitter.onSuccess(currentCosting.copy(shiftTypeId = shiftType.shiftTypeId, shiftTypeName = shiftType.shiftTypeName))
                    }
                }

                items = textItems
                updateItems(textItems)
            } else {
                emitter.onSuccess(currentCosting)
            }
        } else {
            emitter.onSuccess(currentCosting)
        }
    }

    fun updateWorkOrders(
        project: TimeClockEmployee.AvailableProject,
        workOrders: List<WorkOrder>,
        currentCosting: Costing
    ) = Single.create<Costing> { emitter ->
        fun updateCostingForWorkOrder(
            emitter: SingleEmitter<Costing>,
            cost: Costing,
            workOrderId: String?,
            workOrderName: String?
        ) {
            // copy keeps every other costing field and replaces only the work-order id and name.
            cost.copy(
                projectWorkOrderId = workOrderId,
                projectWorkOrderName = workOrderName,
            ).let { costing ->
                emitter.onSuccess(costing)
            }
        }

        // A null mandatory flag counts as not mandatory. The only case that skips this branch is a
        // mandatory flag of true together with containsOne.
        if (project.isWorkOrderMandatory != true || !workOrders.containsOne) {
            if (workOrders.isNotEmpty()) {
                baseActivity?.setCurrentScreen("Work Order")

                val textItems = workOrders.map { workOrder ->
                    TextItem(workOrder.projectWorkOrderName) {
                        updateCostingForWorkOrder(
                            emitter,
                            currentCosting,
                            workOrder.projectWorkOrderId,
                            workOrder.projectWorkOrderName
                        )
                    }
                }.toMutableList()

                // For two optional work orders the list shows three rows; the added row starts
                // with '-', so updateItems files it under '#'.
                if (project.isWorkOrderMandatory != true)
                    textItems.add(TextItem("- Not Specified -") { updateCostingForWorkOrder(emitter, currentCosting, null, "- Not Specified -") })

                items = textItems
                updateItems(textItems)
            } else {
                // The list is empty here, so the Costing moves on with a null work-order id and
                // name.
                val firstWorkOrder = workOrders.firstOrNull()

                updateCostingForWorkOrder(
                    emitter,
                    currentCosting,
                    firstWorkOrder?.projectWorkOrderId,
                    firstWorkOrder?.projectWorkOrderName
                )
            }
        } else {
            // Mandatory with containsOne: the first work order is chosen without showing a list.
            val firstWorkOrder = workOrders.firstOrNull()

            updateCostingForWorkOrder(
                emitter,
                currentCosting,
                firstWorkOrder?.projectWorkOrderId,
                firstWorkOrder?.projectWorkOrderName
            )
        }
    }

    /**
     * Step order is project tap, work-order fetch on the io scheduler, then work order, role,
     * location, department and shift type. The fetch result is observed on main because later
     * steps touch views. The first Costing holds just the project's id and name.
     */
    fun observeCosting(
        projects: List<TimeClockEmployee.AvailableProject>,
        isFiltering: Boolean
    ): Single<Costing> = updateProjects(projects, isFiltering)
        .flatMap { project ->
            getProjectWorkOrders(requireNotNull(project.projectId))
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .flatMap { networkState ->
                    when (networkState) {
                        is NetworkStateHandler.Error -> {
                            // Runs on the main scheduler because of observeOn above, so the dialog
                            // can be shown here.
                            showDialogWithNetworkError(networkState.error, dataManager)

                            // Throwing inside flatMap fails the whole Single, so none of the later
                            // steps run; a null message becomes an empty one.
                            throw NetworkException(networkState.error.message.orEmpty())
                        }

                        is NetworkStateHandler.Success -> updateWorkOrders(
                            project,
                            networkState.data,
                            Costing(project.projectId, project.projectName)
                        )
                    }
                }
                .flatMap { updatedCosting ->
                    updateRoles(project, updatedCosting)
                }
                .flatMap { updatedCosting ->
                    updateLocations(project, updatedCosting)
                }
                .flatMap { updatedCosting ->
                    updateDepartments(project, updatedCosting)
                }
                .flatMap { updatedCosting ->
                    updateShiftTypes(project, updatedCosting)
                }
        }

    /**
     * The root group given to the adapter in onViewCreated; it holds all the lettered sections.
     */
    private val section = Section()

    /**
     * buildMap keeps insertion order, so the 27 sections run A to Z and then '#'.
     */
    private val sectionMap = buildMap<Char, Section> {
        ('A'..'Z').forEach { ch ->
            this[ch] = Section(SimpleDenseHeaderItem("$ch")).also { it.setHideWhenEmpty(true) }
        }
        this['#'] = Section(SimpleDenseHeaderItem("#")).also { it.setHideWhenEmpty(true) }
    }

    init {
        // Runs after the two properties above are initialized, since Kotlin initializes properties
        // and init blocks in the order they appear.
        section.addAll(sectionMap.values)
    }

    override val navigationIcon: Int?
        get() = R.drawable.ic_chevron_left_24_dp_white

    override fun onBackPressed() {
        if (canPopParentBackStack) {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        shouldOverrideNavigationPressed = true
        shouldOverrideOnBackPressed = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogChangeDutiesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onNavigationIconPressed() {
        if (canPopParentBackStack) {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        if (showTitleAsProject) baseActivity?.setCurrentScreen("Project")
    }

    override fun onStart() {
        super.onStart()

        // skipInitialValue drops the text emitted on subscribe, debounce waits for a 500 ms pause,
        // and switchMapSingle drops an older filter once a newer query arrives: typing "ab"
        // quickly filters once, for "ab".
        searchDisposable = binding.searchView.queryTextChanges()
            .skipInitialValue()
            .debounce(500, TimeUnit.MILLISECONDS)
            .switchMapSingle { query ->
                filterItems(query.toString())
            }
            .observeOn(baseSchedulerProvider.main())
            .subscribe {
                // Only the display changes and items stays intact, so clearing the query matches
                // every row with non-null text again.
                updateItems(it)
            }
    }

    /**
     * The search subscription is disposed here so the view's listener does not outlive the visible
     * fragment; onStart makes it again.
     */
    override fun onStop() {
        super.onStop()

        searchDisposable?.dispose()
        searchDisposable = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerViewChangeDuties.adapter = GroupAdapter<GroupieViewHolder>().apply {
            add(section)
        }
        binding.emptyStateDuties.emptyStateText.text = getString(R.string.no_items_found)
        // Tapping the search view expands it
        binding.searchView.setOnClickListener { binding.searchView.isIconified = false }

        // Applies any filtering flag set before the view existed.
        updateHeader()

        // Tied to viewLifecycleOwner so the observer stops with the view rather than the fragment.
        showEmptyState.observe(viewLifecycleOwner) { showEmptyState ->
            binding.emptyStateDuties.root.isVisible = showEmptyState
        }
    }

    /**
     * Case-insensitive substring match on the current step's rows: "nor" keeps "North Site" and
     * "Minor Works"; rows with null text never match.
     */
    private fun filterItems(query: String): Single<List<TextItem>> {
        return Observable.fromIterable(items)
            .subscribeOn(baseSchedulerProvider.computation())
            .filter { item ->
                item.text?.contains(query, true) == true
            }
            .toList()
    }

    companion object {
        val TAG = "ChangeDutiesFragment"

        /**
         * The only place in this class that assigns getProjectWorkOrders.
         */
        fun newInstance(
            getWorkOrders: (String) -> Single<NetworkStateHandler<List<WorkOrder>>>
        ): ChangeDutiesFragment {
            return ChangeDutiesFragment().apply {
                this.getProjectWorkOrders = getWorkOrders
            }
        }
    }
}
