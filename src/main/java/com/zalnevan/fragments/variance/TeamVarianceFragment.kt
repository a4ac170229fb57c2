/*
 * Shows an organisation's team variance report as a searchable list, where tapping a row opens one
 * employee's variance report. onCreate reads the org id, filter and date range from saved state or
 * arguments and passes them to the view model. onViewCreated then wires the adapter, the debounced
 * search box and the LiveData observers. render turns each view state into rows, and UiEvents go
 * through action to showEmployeeVariance, which opens the detail fragment. onSaveInstanceState
 * writes back the same keys that onCreate reads.
 */
package com.zalnevan.fragments.variance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import androidx.core.os.bundleOf
import com.jakewharton.rxbinding3.appcompat.queryTextChanges

import com.ixtetia.base.classes.BaseActivity
import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.enums.ViewType
import com.ixtetia.models.VarianceSummaryReportModel
import com.ixtetia.variance.TeamVarianceFilter
import com.zalnevan.fragments.R
import com.zalnevan.fragments.common.dateRangeSelector.DateRange
import com.zalnevan.fragments.databinding.FragmentTeamVarianceBinding
import com.zalnevan.fragments.variance.TeamVarianceViewModel.UiEvent
import com.zalnevan.fragments.variance.TeamVarianceViewModel.ViewState
import com.zalnevan.fragments.variance.items.TeamVarianceItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import com.xwray.groupie.Item

import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class TeamVarianceFragment : Hilt_TeamVarianceFragment() {

    companion object {
        val TAG: String = TeamVarianceFragment::class.java.simpleName

        /**
         * These keys are shared by the arguments, the saved state and the bundle given to
         * VarianceReportFragment, so writers and readers must use the same strings.
         */
        private const val ORG_ID = "orgId"
        private const val EMPLOYEE_ID = "employeeId"
        private const val TITLE = "title"
        private const val VIEW_TYPE = "viewType"
        private const val TEAM_VARIANCE_FILTER = "teamVarianceFilter"
        private const val PRESET_DATE_RANGE = "presetDateRange"

        /**
         * Only the org id is set here, so on a first launch the filter and date range read in
         * onCreate come back null.
         */
        fun newInstance(orgId: String) = TeamVarianceFragment().apply {
            arguments = bundleOf(
                ORG_ID to orgId
            )
        }

        /**
         * A tap on a row, for the list's click listener and CallbackDispatcher.
         */
        @JvmStatic
        fun onItemClicked(fragment: TeamVarianceFragment, item: Item<*>, view: View) {
            // The cast holds because render fills the section only with TeamVarianceItem rows; any
            // other item type would throw ClassCastException.
            val itemClicked = item as TeamVarianceItem
            fragment.viewModel.onItemTouched(itemClicked.varianceReport)
        }
    }

    private lateinit var binding: FragmentTeamVarianceBinding
    /**
     * The only group in the adapter; render swaps its rows with update.
     */
    private val section = Section()
    private val viewModel: TeamVarianceViewModel by viewModels()
    /**
     * Holds the search subscription for the life of the current view.
     */
    private val compositeDisposable = CompositeDisposable()

    private fun action(event: UiEvent) {
        when (event) {
            is UiEvent.ShowEmployeeVariance -> {
                showEmployeeVariance(event.report)
            }
        }
    }

    /**
     * A null report or null item list gives an empty list, which clears every row.
     */
    private fun render(viewState: ViewState) {
        section.update(
            viewState.report?.items.orEmpty()
                .map { TeamVarianceItem(it) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over arguments; if neither has an org id, the view model is never
        // started and the options menu is not enabled.
        val orgId = savedInstanceState?.getString(ORG_ID)
            ?: arguments?.getString(ORG_ID)
            ?: return

        val filter = savedInstanceState?.getParcelable<TeamVarianceFilter>(TEAM_VARIANCE_FILTER)
            ?: arguments?.getParcelable<TeamVarianceFilter>(TEAM_VARIANCE_FILTER)

        val dateRange = savedInstanceState?.getParcelable<DateRange>(PRESET_DATE_RANGE)
            ?: arguments?.getParcelable<DateRange>(PRESET_DATE_RANGE)

        // The filter and dateRange may both be null here.
        viewModel.onCreate(orgId, filter, dateRange)

        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filter, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTeamVarianceBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewstate = viewModel.viewState
        binding.isLoading = viewModel.isLoading
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves the container usable, so the next onViewCreated can add a
        // new search subscription.
        compositeDisposable.clear()
        viewModel.stopObserving()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_filter) {
            viewModel.onFilterClicked()
            baseActivity?.navigationHandler?.goToFilterFragment()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        baseActivity?.setCurrentScreen("Team Variance")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ORG_ID, arguments?.getString(ORG_ID))
        outState.putParcelable(TEAM_VARIANCE_FILTER, viewModel.varianceFilter)
        // An empty DateRange is stored when the view model has none, so a restore reads a non-null
        // range.
        outState.putParcelable(PRESET_DATE_RANGE, viewModel.dateRange ?: DateRange())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.onViewCreated()

        // Init recycler view
        binding.recyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply {
            add(section)
            setOnItemClickListener { item, view -> onItemClicked(this@TeamVarianceFragment, item, view) }
        }

        // Set onclick listener
        binding.searchView.setOnClickListener {
            binding.searchView.setIconified(false)
        }

        // Observe search text field and perform search
        val searchDisposable = binding.searchView.queryTextChanges()
            .subscribeOn(AndroidSchedulers.mainThread())
            .debounce(350, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(defaultErrorHandler(), defaultCompleteHandler()) {
                // With the 350 ms debounce, typing "a", "ab", "abc" quickly sends only
                // onQueryText("abc").
                viewModel.onQueryText(it.toString())
            }
        compositeDisposable.add(searchDisposable)

        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
        loader.observe(viewModel.isLoading)
        // Only a non-null result from consume is dispatched to action.
        viewModel.event.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { action(it) }
        }
    }

    private fun showEmployeeVariance(employeeVarianceModel: VarianceSummaryReportModel.EmployeeVarianceModel) {
        // Skips navigation when detached or after state is saved, because a fragment transaction
        // is not allowed then.
        if (isAdded.not() || isStateSaved) {
            return
        }
        val orgId = arguments?.getString(ORG_ID) ?: return
        VarianceReportFragment.newInstance(
            bundleOf(
                ORG_ID to orgId,
                EMPLOYEE_ID to (employeeVarianceModel.employee?.id ?: return),
                TITLE to employeeVarianceModel.employee!!.name,
                VIEW_TYPE to ViewType.Individual,
                PRESET_DATE_RANGE to viewModel.dateRange?.copy(),
                TEAM_VARIANCE_FILTER to viewModel.varianceFilter.copy()
            )
        ).let {
            // The detail fragment takes the place of this one under its own tag.
            baseActivity?.replaceCurrentFragment(it, VarianceReportFragment.TAG)
        }
    }
}
