/*
 * Shows a dialog where the user picks identities (projects, compliance types or roles), grouped
 * under letter headers, and hands the chosen set back to IdentitySelectViewModel. The source
 * string goes into the arguments in newInstance and is read in onStart. onStart then sets the
 * labels, subscribes to the view model's event and view-state streams, and asks for a refresh.
 * onStop drops those subscriptions, so they are rebuilt on each start. Each view state flows
 * through a search filter into updateState, which rebuilds the row items from the shared
 * selectedIdentities set. Row clicks and the select-all and deselect-all buttons edit that same
 * set, and confirming passes it to the view model.
 */
package com.zalnevan.fragments.compliance

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.toPublisher
import com.ixtetia.common.extensions.toPx
import com.ixtetia.datacache.DataManager
import com.ixtetia.groupieitems.DenseHeaderItem
import com.ixtetia.groupieitems.DummyItem
import com.ixtetia.groupieitems.IdentitySelectionItem
import com.ixtetia.models.Resource
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.networking.NetworkErrorDialog
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentIdentitySelectBinding
import com.jakewharton.rxbinding4.appcompat.queryTextChanges
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class IdentitySelectFragment : Hilt_IdentitySelectFragment() {
    companion object {
        /**
         * Built from the class's simple name, so it follows the class name.
         */
        val TAG = IdentitySelectFragment::class.java.simpleName
        const val SOURCE_PROJECT = "source_project"
        const val SOURCE_QUALIFICATION = "source_compliance"
        const val SOURCE_ROLE = "source_role"

        private const val ARG_IDENTITY_SOURCE = "identity_source"

        /**
         * The source must be SOURCE_PROJECT, SOURCE_QUALIFICATION or SOURCE_ROLE, or onStart
         * throws IllegalArgumentException.
         */
        fun newInstance(identitySource: String): IdentitySelectFragment {
            return IdentitySelectFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_IDENTITY_SOURCE, identitySource)
                }
            }
        }

        /*
         * The clicks and refresh of onCreateView and onViewCreated, for IdentitySelectClickListener,
         * IdentitySelectAltClickListener and IdentitySelectRefreshListener.
         */
        @JvmStatic
        fun onCloseClick(fragment: IdentitySelectFragment, view: View) = fragment.dismiss()

        @JvmStatic
        fun onConfirmClick(fragment: IdentitySelectFragment, view: View) = fragment.onConfirmClick()

        /**
         * Same action as onConfirmClick: the selection is sent and the dialog closes.
         */
        @JvmStatic
        fun onConfirmDismissClick(fragment: IdentitySelectFragment, view: View) = fragment.onConfirmClick()

        @JvmStatic
        fun onSelectAllClick(fragment: IdentitySelectFragment, view: View) = fragment.selectAll()

        @JvmStatic
        fun onDeselectAllClick(fragment: IdentitySelectFragment, view: View) = fragment.deselectAll()

        @JvmStatic
        fun onSearchClick(fragment: IdentitySelectFragment, view: View) = fragment.onSearchClick()

        @JvmStatic
        fun onSwipeRefresh(fragment: IdentitySelectFragment) = fragment.onRefreshRequested()
    }

    private val viewModel: IdentitySelectViewModel by viewModels()

    private lateinit var binding: FragmentIdentitySelectBinding

    @Inject
    lateinit var dataManager: DataManager

    /**
     * Stays null until the first view state that carries identitySelection. While null, the footer
     * stays hidden and clicks change only the row flags.
     */
    private var selectedIdentities: MutableSet<IdentityDto>? = null

    /**
     * Rows from the latest, search-filtered state. selectAll and deselectAll act only on these
     * rows.
     */
    private var identityItems: List<IdentitySelectionItem> = emptyList()

    /**
     * The placeholder is added before the letter sections, which init appends after it.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        add(DummyItem())
    }
    /**
     * Cleared in onStop and filled again in onStart.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun getTheme(): Int = R.style.AppTheme_NoActionBar_PurpleStatusBar

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentIdentitySelectBinding.inflate(inflater, container, false)
        binding.apply {
            buttonClose.setOnClickListener { dismiss() }
            buttonConfirm.setOnClickListener { onConfirmClick() }
            buttonSelectAll.setOnClickListener { selectAll() }
            buttonDeselectAll.setOnClickListener { deselectAll() }
            // View Selected also confirms and closes, like buttonConfirm.
            buttonViewSelected.setOnClickListener { onConfirmClick() }
            swipeLayout.apply {
                setProgressViewOffset(false, 0, 64.toPx())
            }
            // The pull-to-refresh spinner cycles through these three colours.
            binding.swipeLayout.setColorSchemeColors(
                ContextCompat.getColor(requireContext(), R.color.ixtetia_orange_1),
                ContextCompat.getColor(requireContext(), R.color.ixtetia_purple_2),
                ContextCompat.getColor(requireContext(), R.color.ixtetia_green_1)
            )
            binding.swipeLayout.setOnRefreshListener {
                onRefreshRequested()
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // navigationBarDividerColor exists only from API 28, so the whole colour block is skipped
        // below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            dialog?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.ixtetia_purple_1)
            dialog?.window?.navigationBarDividerColor =
                ContextCompat.getColor(requireContext(), R.color.ixtetia_purple_1)
            dialog?.window?.decorView?.let {
                // Always clears the light navigation bar flag, so the icons stay light on the
                // purple bar on every start.
                it.systemUiVisibility =
                    it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
            }
        }

        // Get identity source and set strings accordingly
        val identitySource = arguments?.getString(ARG_IDENTITY_SOURCE)
            ?: throw IllegalArgumentException("Invalid identity source")
        // Each branch sets the label and returns the matching view model source, so both are known
        // before the views are set.
        val stringType: String
        val viewSource = when (identitySource) {
            SOURCE_PROJECT -> {
                stringType = "Projects"
                IdentitySelectViewModel.IdentitySource.PROJECT
            }
            SOURCE_QUALIFICATION -> {
                stringType = "Compliance Types"
                IdentitySelectViewModel.IdentitySource.QUALIFICATION
            }
            SOURCE_ROLE -> {
                stringType = "Roles"
                IdentitySelectViewModel.IdentitySource.ROLE
            }
            else -> throw IllegalArgumentException("Invalid identity source")
        }
        // View stuff
        binding.apply {
            dialogTitle.text = stringType
            buttonSelectAll.text = "Select All $stringType"
            // Overwrites the default empty-state text from onViewCreated, which runs before
            // onStart.
            emptyStateIdentitySelect.emptyStateText.text = "No ${stringType.lowercase(Locale.getDefault())} found"
        }

        // Misc. setup
        viewModel.onAttach(viewSource)
        // The LiveData publisher is tied to viewLifecycleOwner, and the Toast work is moved back
        // to the main thread.
        Observable.fromPublisher(viewModel.event.toPublisher(viewLifecycleOwner))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { e ->
                    showMessage(e.message)
                },
                onNext = onNext@{
                    // consume() gives null for an event that was already handled, and the null
                    // branch ignores it.
                    when (val event = it.consume()) {
                        is IdentitySelectViewModel.UiEvent.Error -> {
                            loader.set(false, this@IdentitySelectFragment)
                            binding.swipeLayout.isRefreshing = false
                            if (event.networkError != null) {
                                // When the dialog builder's show returns non-null, the handler
                                // returns early and the plain message Toast is skipped. A null
                                // return falls through to showMessage.
                                NetworkErrorDialog.Builder()
                                    .setShowOffline(dataManager.canGoOffline)
                                    .setNetworkError(event.networkError)
                                    .show(requireContext())
                                    ?.let { return@onNext }
                            }
                            showMessage(event.message)
                        }
                        null -> {}
                    }
                }
            )
            .addTo(compositeDisposable)

        // Every view state seeds the selection once, then feeds a search-filtered copy into
        // updateState.
        Observable.fromPublisher(viewModel.viewState.toPublisher(viewLifecycleOwner))
            .subscribeOn(Schedulers.io())
            .doOnNext { resource ->
                resource.data?.identitySelection?.let { identityDtos ->
                    if (selectedIdentities == null) {
                        // Seeds the selection only once. Later refreshes never overwrite picks the
                        // user has made since.
                        selectedIdentities = identityDtos.toMutableSet()
                    }
                }
            }
            .switchMap { resource ->
                // Re-filter the identities by name whenever the search query changes
                binding.searchView.queryTextChanges()
                    .observeOn(Schedulers.io())
                    .map { query ->
                        resource.data?.identityMap?.let { identityMap ->
                            val filteredMap = identityMap.mapValues { entry ->
                                entry.value.filter { it.name.contains(query, true) }
                            }
                            // Case-insensitive contains: the query "ab" keeps "Cabin" and drops
                            // "Dock", while an empty query keeps every name. Only identityMap is
                            // filtered, not identitySelection.
                            resource.copy(
                                data = requireNotNull(resource.data).copy(identityMap = filteredMap)
                            )
                        } ?: resource
                    }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { e ->
                    Timber.e(e)
                    Toast.makeText(requireContext(), e.message, Toast.LENGTH_LONG).show()
                },
                onNext = { resource ->
                    when (resource.status) {
                        // SUCCESS and ERROR both hide the loader and stop the swipe spinner, while
                        // LOADING only shows the loader. Any status with data still renders below.
                        Resource.Status.SUCCESS -> {
                            loader.set(false, this@IdentitySelectFragment)
                            binding.swipeLayout.isRefreshing = false
                        }
                        Resource.Status.ERROR -> {
                            loader.set(false, this@IdentitySelectFragment)
                            binding.swipeLayout.isRefreshing = false
                            resource.message?.let { message ->
                                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                            }
                        }
                        Resource.Status.LOADING -> {
                            loader.set(true, this@IdentitySelectFragment)
                        }
                        else -> Unit
                    }
                    resource.data?.let { updateState(it) }
                }
            )
            .addTo(compositeDisposable)

        // Requests data after both subscriptions exist, so the resulting states are observed.
        viewModel.onRefresh()
    }

    override fun onStop() {
        super.onStop()
        // clear() keeps the CompositeDisposable usable, so onStart can add new subscriptions.
        compositeDisposable.clear()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The adapter already holds the placeholder and the letter sections, so rows appear as
            // updateState fills them.
            recyclerViewIdentitySelect.adapter = groupAdapter
            searchView.setOnClickListener { onSearchClick() }
            emptyStateIdentitySelect.emptyStateText.setText(R.string.empty_state_default)
        }
    }

    private fun onConfirmClick() {
        // With no seeded selection, the view model receives an empty list.
        viewModel.onIdentitiesSelected(selectedIdentities?.toList() ?: emptyList())
        dismiss()
    }

    private fun onSearchClick() {
        // Opens the search field instead of leaving it collapsed to an icon.
        binding.searchView.isIconified = false
    }

    private fun onRefreshRequested() {
        viewModel.onRefresh()
    }

    private fun selectAll() {
        // Adds only the rows now shown. With a search matching 2 of 5 identities, only those 2 are
        // added, and the set ignores duplicates.
        selectedIdentities?.addAll(identityItems.map { it.identity })
        identityItems.forEach {
            it.isSelected = true
            it.notifyChanged()
        }
        updateButtonState()
    }

    private fun deselectAll() {
        // Clears the whole selection, including identities hidden by the current search, unlike
        // selectAll.
        selectedIdentities?.clear()
        identityItems.forEach {
            it.isSelected = false
            it.notifyChanged()
        }
        updateButtonState()
    }

    /**
     * 27 sections, for 'A' to 'Z' and '#', each keyed by its header character. identityMap keys
     * outside these 27 characters are never shown, because updateState looks up only these keys.
     */
    private val sectionMap: Map<Char, Section> = mutableMapOf<Char, Section>().apply {
        ('A'..'Z').forEach { this[it] =
            Section(
                DenseHeaderItem(
                    title = it.toString(),
                    layoutRes = null,
                    textColor = R.color.textColorPrimaryInverse,
                    backgroundColor = R.color.backgroundLight,
                    isBold = true
                )
            ).apply {
                // Empty letters show no header.
                setHideWhenEmpty(true)
            }
        }
        this['#'] = Section(
            DenseHeaderItem(
                title = "#",
                layoutRes = null,
                textColor = R.color.textColorPrimaryInverse,
                backgroundColor = R.color.backgroundLight,
                isBold = true
            )
        ).apply {
            setHideWhenEmpty(true)
        }
    }

    /**
     * Runs after sectionMap is set, because property initializers and init blocks run in
     * declaration order.
     */
    init {
        groupAdapter.addAll(sectionMap.values)
    }

    private fun showMessage(message: String?) {
        // Does nothing once the fragment has no context or when the message is null.
        context?.run {
            message?.let {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun updateButtonState() {
        selectedIdentities?.let {
            binding.cardFooter.visibility = View.VISIBLE
            // An empty selection offers Select All. One or more selected offers Deselect All
            // instead.
            if (it.size == 0) {
                binding.buttonDeselectAll.visibility = View.GONE
                binding.buttonSelectAll.visibility = View.VISIBLE
            } else {
                binding.buttonSelectAll.visibility = View.GONE
                binding.buttonDeselectAll.visibility = View.VISIBLE
            }
        } ?: run {
            // The footer stays hidden until the selection is seeded.
            binding.cardFooter.visibility = View.GONE
        }
    }

    /**
     * Called on the main thread for each filtered state, and rebuilds every row from scratch.
     */
    private fun updateState(state: IdentitySelectViewModel.ViewState) {
        updateButtonState()
        val identities = state.identityMap
        val identitySelectionMap = identities.mapValues {
            it.value.map { identity ->
                IdentitySelectionItem(identity, selectedIdentities?.contains(identity) ?: false) {
                    if (it.isSelected) {
                        selectedIdentities?.add(it.identity)
                    } else {
                        selectedIdentities?.remove(it.identity)
                    }
                    updateButtonState()
                }
            }
        }
        // Flattened across all letters so selectAll and deselectAll can reach every visible row.
        identityItems = identitySelectionMap.values.flatten()

        binding.apply {
            // Show empty state when there are no identities to select
            emptyStateIdentitySelect.root.visibility = if (identityItems.isEmpty()) View.VISIBLE else View.GONE
        }

        // Every section is updated, and letters missing from the map get an empty list, which
        // hides their header.
        sectionMap.forEach {
            val items = identitySelectionMap[it.key] ?: emptyList()
            it.value.update(items)
        }
    }

}
