/*
 * Shows an employee's retirement-fund accounts and contributions as expandable groups in a Groupie
 * list, with a header that switches between current-only and all entries. onCreate sets the
 * adapter order: filter header, then funds (except for Singapore), then contributions, then a
 * closing divider. onCreateView attaches the list, and onViewCreated subscribes to the presenter's
 * LiveData. onResume resets the filter to CURRENT and starts the presenter. Each view model the
 * presenter emits, and each filter tap, goes through render, which filters both lists by the
 * shared filterBy and replaces the sections' contents.
 */
package com.zalnevan.fragments.superannuation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtetia.common.extensions.color
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.MessageType
import com.ixtetia.enums.ModuleRegion
import com.ixtetia.groupieitems.HeaderItem
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkError
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.networking.WebService
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentRecyclerViewBinding
import com.zalnevan.fragments.recyclerview.ExpandableItem
import com.zalnevan.fragments.recyclerview.OverlineItem
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SuperannuationFragment : Hilt_SuperannuationFragment(), SuperannuationContract.View {
    companion object {

        private const val ARG_EMPLOYEE_ID = "employee_id"

        val TAG = SuperannuationFragment::class.java.simpleName

        /**
         * The lazy presenter reads this argument with !!, so a fragment created without this
         * factory throws the first time the presenter is touched.
         */
        fun newInstance(employeeId: String): SuperannuationFragment {
            val fragment = SuperannuationFragment()
            val bundle = Bundle()
            bundle.putString(ARG_EMPLOYEE_ID, employeeId)
            fragment.arguments = bundle
            return fragment
        }

        /** Click on the filter header, as DraftApprovalsClickListener calls it. */
        @JvmStatic
        fun onFilterClicked(fragment: SuperannuationFragment, view: View) {
            // Builds a new listener each time, but every listener works on the same fragment
            // fields, so this has the same effect as tapping the header label.
            fragment.onFilterClickListener().onClick(view)
        }
    }

    @Inject
    lateinit var webService: WebService

    @Inject
    lateinit var preferences: IPreference

    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var dataManager: DataManager

    private lateinit var binding: FragmentRecyclerViewBinding

    /**
     * It is first touched in onViewCreated and onResume, after Hilt has filled the injected fields
     * it reads, so building it lazily avoids reading lateinit fields during construction.
     */
    override val presenter: SuperannuationContract.Presenter by lazy {
        SuperannuationPresenter(
            SuperannuationModel(webService),
            (arguments?.getString(ARG_EMPLOYEE_ID))!!,
            preferences.moduleRegion,
            baseSchedulerProvider
        )
    }

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Read by both filter functions when render runs and by the header label; onResume resets it
     * to CURRENT.
     */
    private var filterBy = SuperannuationContract.Filter.CURRENT
    /**
     * Created during construction with a listener whose body runs only on a click. Its filterBy
     * copy is kept in step with the field above by hand, followed by notifyChanged so the label
     * redraws.
     */
    private val filterHeaderItem = SuperannuationHeaderItem(
        filterBy,
        onFilterClickListener()
    )

    /**
     * setHideWhenEmpty also hides the header, so a filter that leaves no funds removes the "FUNDS"
     * title as well.
     */
    private val fundSection =
        Section(HeaderItem(text = "FUNDS")).apply {
            setHideWhenEmpty(true)
        }
    private val contributionSection = Section(HeaderItem(text = "CONTRIBUTIONS", showTopDivider = true))
        .apply {
            setHideWhenEmpty(true)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Singapore gets no fund section, which matches render skipping fund updates for that
        // region.
        val headerSections = when (preferences.moduleRegion) {
            ModuleRegion.SINGAPORE -> listOf(contributionSection)
            else -> listOf(fundSection, contributionSection)
        }

        // Clearing first means a second onCreate on this instance cannot add the sections twice.
        groupAdapter.clear()
        groupAdapter.add(Section(filterHeaderItem))
        groupAdapter.addAll(headerSections)
        // An untitled item with only a top divider, closing off the last section.
        groupAdapter.add(
            HeaderItem(
                showTopDivider = true,
                showBottomDivider = false
            )
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRecyclerViewBinding.inflate(inflater, container, false)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }
        // Only the image and text are set here; render decides whether the empty state is visible.
        binding.emptyState.apply {
            emptyStateImage.setImageResource(R.drawable.ic_cancel_black_24dp)
            emptyStateText.text = "No super funds available"
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The when is exhaustive with no else, so every ModuleRegion needs a screen name here.
        baseActivity?.setCurrentScreen(
            when (preferences.moduleRegion) {
                ModuleRegion.SINGAPORE -> "Central Provident Fund"
                ModuleRegion.NEW_ZEALAND -> "KiwiSaver"
                ModuleRegion.AUSTRALIA -> "Superannuation"
            }
        )
        // The filter is reset before presenter.onStart, so the render that follows a resume uses
        // CURRENT, and the header label is redrawn to match.
        filterBy = SuperannuationContract.Filter.CURRENT
        filterHeaderItem.filterBy = filterBy
        filterHeaderItem.notifyChanged()
        presenter.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loader.observe(presenter.isLoading)
        presenter.viewModel.observe(viewLifecycleOwner) { viewModel: SuperannuationViewModel ->
            render(viewModel)
        }
        // A dialog is built only when consume() returns an error.
        presenter.event.observe(viewLifecycleOwner) { error: Event<NetworkError> ->
            error.consume()?.let { networkError: NetworkError ->
                NetworkErrorDialog.Builder()
                    .setShowOffline(dataManager.canGoOffline)
                    .setNetworkError(networkError)
                    .show(requireContext())
            }
        }
    }

    override fun showMessage(
        message: String,
        type: MessageType
    ) {
        // requireView would throw once the view is gone, so the message is dropped instead.
        if (view == null || !isAdded) {
            return
        }
        val snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
        val context = snackbar.context
        // Shadows Fragment.view: from here on, view is the snackbar's own view.
        val view = snackbar.view
        // Any other MessageType keeps the snackbar's default background.
        when (type) {
            MessageType.POSITIVE -> {
                view.setBackgroundColor(context.color(R.color.ixtetia_green_1))
            }
            MessageType.NEGATIVE -> {
                view.setBackgroundColor(context.color(R.color.ixtetia_red_1))
            }
            MessageType.NEUTRAL -> {
                view.setBackgroundColor(context.color(R.color.colorPrimary))
            }
            else -> {
            }
        }
        snackbar.show()
    }

    private fun render(viewModel: SuperannuationViewModel) {
        // Render Super Fund (Not for Singapore)
        if (preferences.moduleRegion != ModuleRegion.SINGAPORE) {
            // New Zealand shows only fund name and period. For example, an NZ account with a
            // fundName, fundAbn and datePeriod expands to FUND NAME and PERIOD only, while for
            // Australia it would also list ABN.
            val showFullDetails = preferences.moduleRegion != ModuleRegion.NEW_ZEALAND
            fundSection.update(
                // Filters, Then Creates a List of Expandable Groups from the Accounts
                applyFundsFilter(viewModel.accounts).map { account ->
                    ExpandableGroup(
                        ExpandableItem(text = account.fundTitle)
                    )
                        .apply {
                            // Each detail row is added only when its value is present, so an
                            // account with every field empty becomes a title with nothing to
                            // expand.
                            if (!account.fundName.isNullOrEmpty()) {
                                add(OverlineItem("FUND NAME", account.fundName))
                            }
                            if (account.fundAbn.isNullOrEmpty().not() && showFullDetails) {
                                add(OverlineItem("ABN", account.fundAbn))
                            }
                            if (account.fundUsi.isNullOrEmpty().not() && showFullDetails) {
                                add(OverlineItem("USI", account.fundUsi))
                            }
                            if (account.fundEsa.isNullOrEmpty().not() && showFullDetails) {
                                add(OverlineItem("ESA", account.fundEsa))
                            }
                            // datePeriod is checked without a null test and is shown in every
                            // region that renders funds.
                            if (account.datePeriod.isNotEmpty()) {
                                add(OverlineItem("PERIOD", account.datePeriod))
                            }
                            if (account.bsb.isNullOrEmpty().not() && showFullDetails) {
                                add(OverlineItem("BSB", account.bsb))
                            }
                            if (account.accountNumber.isNullOrEmpty().not() && showFullDetails) {
                                add(OverlineItem(textHeader = "ACCOUNT NUMBER", textContent = account.accountNumber))
                            }
                            if (account.accountName.isNullOrEmpty().not() && showFullDetails) {
                                add(OverlineItem(textHeader = "ACCOUNT NAME", textContent = account.accountName))
                            }
                            if (account.reference.isNullOrEmpty().not() && showFullDetails) {
                                add(OverlineItem("REFERENCE", account.reference))
                            }
                            if (account.membershipNumber.isNullOrEmpty().not() && showFullDetails) {
                                add(OverlineItem("MEMBERSHIP NUMBER", account.membershipNumber))
                            }
                        }
                }
            )
        }
        // Render Contributions (All Regions)
        contributionSection.update(
            // Filters, Then Creates a List of Expandable Groups from the Contributions
            applyContributionsFilter(viewModel.contributions).map { contribution ->
                ExpandableGroup(
                    ExpandableItem(text = contribution.contributionType ?: "Unknown Contribution Type")
                )
                    .apply {
                        if (contribution.fundName.isNullOrEmpty().not()) {
                            add(OverlineItem("FUND NAME", contribution.fundName))
                        }
                        if (contribution.value.isNullOrEmpty().not()) {
                            add(OverlineItem("VALUE", contribution.value))
                        }
                        if (contribution.datePeriod.isNotEmpty()) {
                            add(OverlineItem("PERIOD", contribution.datePeriod))
                        }
                    }
            }
        )
        // This checks the unfiltered lists. If there are accounts but none are current, the
        // CURRENT filter leaves only the header and divider on screen, and no empty message
        // appears.
        binding.emptyState.root.visibility = if (viewModel.accounts.isEmpty() && viewModel.contributions.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The when has one branch for each of the two filters, so each one either keeps every entry or
     * keeps only isCurrent entries.
     */
    private fun applyFundsFilter(list: List<SuperannuationViewModel.Account>): List<SuperannuationViewModel.Account> {
        return list.filter { account ->
            when (filterBy) {
                SuperannuationContract.Filter.ALL -> true
                SuperannuationContract.Filter.CURRENT -> account.isCurrent
            }
        }
    }

    private fun applyContributionsFilter(list: List<SuperannuationViewModel.Contribution>): List<SuperannuationViewModel.Contribution> {
        // Uses the same rule as applyFundsFilter, so both sections always follow the same filter.
        return list.filter { contribution ->
            when (filterBy) {
                SuperannuationContract.Filter.ALL -> true
                SuperannuationContract.Filter.CURRENT -> contribution.isCurrent
            }
        }
    }

    /**
     * Advances to the next enum value, wrapping with the modulo. With two filters, this flips
     * between ALL and CURRENT on each tap.
     */
    private fun onFilterClickListener(): View.OnClickListener = View.OnClickListener {
        // Toggle the filter state
        filterBy = SuperannuationContract.Filter.values()[(filterBy.ordinal + 1) % SuperannuationContract.Filter
                .values().size]
        filterHeaderItem.filterBy = filterBy
        filterHeaderItem.notifyChanged()

        // Re-Render to apply the filter state
        presenter.viewModel.value?.let { viewModel: SuperannuationViewModel ->
            render(viewModel)
        }
    }
}
