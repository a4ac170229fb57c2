/*
 * A dialog lets the user pick several identities from a list grouped under letter headers and
 * narrowed by a search box. newInstance stores the list, preselection and callbacks in fields, and
 * the lazily created view model receives them on first access. onStart subscribes to the view
 * model's state, filters the latest state again on every query change, and rebuilds the per-letter
 * sections on the main thread; onStop disposes that subscription. Clicks go through static
 * companion handlers, which update the selection in the view model, swap the select/deselect
 * buttons, and end by dismissing, with the completion callback called only on confirm.
 */
package com.ixtetia.selection

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.toPublisher
import com.ixtetia.base.classes.BaseDialogFragment
import com.ixtetia.groupieitems.DenseHeaderItem
import com.ixtetia.groupieitems.DummyItem
import com.ixtetia.groupieitems.IdentitySelectionItem
import com.ixtetia.models.Resource
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.selection.databinding.FragmentIdentitySelectPreloadedBinding
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class IdentityMultiSelectFragment : BaseDialogFragment() {
    companion object {
        val TAG = "IdentityMultiSelectFragment"

        /**
         * Values are kept in plain fields rather than a Bundle; fullList and preselectedItems are
         * read only when viewModel is first accessed.
         */
        fun newInstance(
                itemName: String,
                fullList: List<IdentityDto>,
                preselectedItems: List<IdentityDto>,
                onDismissHandler: (() -> Unit)?,
                completionHandler: (List<IdentityDto>) -> Unit) = IdentityMultiSelectFragment().apply {
            this.itemName = itemName
            this.fullList = fullList
            preselectedList = preselectedItems
            this.onDismissHandler = onDismissHandler
            this.completionHandler = completionHandler
        }

        @JvmStatic
        fun onSelectAllClicked(fragment: IdentityMultiSelectFragment, view: View) {
            fragment.selectAll()
        }

        @JvmStatic
        fun onDeselectAllClicked(fragment: IdentityMultiSelectFragment, view: View) {
            fragment.deselectAll()
        }

        /**
         * Reports no selection; only the optional dismiss handler runs before the dialog closes.
         */
        @JvmStatic
        fun onBackClicked(fragment: IdentityMultiSelectFragment, view: View) {
            fragment.onDismissHandler?.invoke()
            fragment.dismiss()
        }

        /**
         * The same selectedList goes to the view model and then to the caller's completion
         * handler, before dismissing.
         */
        @JvmStatic
        fun onDoneClicked(fragment: IdentityMultiSelectFragment, view: View) {
            fragment.viewModel.onIdentitiesSelected(fragment.viewModel.selectedList)
            fragment.completionHandler(fragment.viewModel.selectedList)
            fragment.dismiss()
        }

        /**
         * Wired to buttonViewSelected: it records the selection in the view model but skips
         * completionHandler.
         */
        @JvmStatic
        fun onCancelClicked(fragment: IdentityMultiSelectFragment, view: View) {
            fragment.viewModel.onIdentitiesSelected(fragment.viewModel.selectedList)
            fragment.dismiss()
        }

        @JvmStatic
        fun onSearchClicked(fragment: IdentityMultiSelectFragment, view: View) {
            fragment.binding.searchView.isIconified = false
        }

        /**
         * Returns true only for back-key events whose action is not ACTION_DOWN, sending them
         * through buttonClose so the dismiss handler runs too; the isInitialized check covers a
         * key that arrives before onCreateView assigns binding.
         */
        @JvmStatic
        fun onDialogKey(fragment: IdentityMultiSelectFragment, dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            return if (keyCode == KeyEvent.KEYCODE_BACK && event.action != KeyEvent.ACTION_DOWN) {
                if (fragment::binding.isInitialized) {
                    fragment.binding.buttonClose.callOnClick()
                }
                true
            } else false
        }
    }

    private lateinit var itemName: String
    private lateinit var fullList: List<IdentityDto>
    private var preselectedList: List<IdentityDto> = listOf()
    private lateinit var completionHandler: (List<IdentityDto>) -> Unit
    private var onDismissHandler: (() -> Unit)? = null
    /**
     * The flat list of rows from the last state update, already filtered by the search query;
     * selectAll and deselectAll redraw only these rows.
     */
    private var identityItems: List<IdentitySelectionItem> = listOf()
    private var searchDisposable: Disposable? = null

    private val groupAdapter: GroupAdapter<GroupieViewHolder>

    /**
     * fullList must be set before first access, or the lateinit read throws; an empty preselection
     * leaves the view model's own preselectedList untouched.
     */
    private val viewModel: IdentityMultiSelectViewModel by lazy {
        ViewModelProvider(this).get(IdentityMultiSelectViewModel::class.java).also {
            it.fullList = fullList
            if (preselectedList.isNotEmpty()) it.preselectedList = preselectedList
        }
    }

    /**
     * There are 27 sections, A to Z and then '#', and each hides itself when empty. mutableMapOf
     * keeps insertion order, so this is also the display order, and rows under any key not listed
     * here are never shown.
     */
    private val sectionMap = mutableMapOf<Char, Section>().apply {
        for (i in 'A'..'Z') {
            this[i] = Section(DenseHeaderItem(i.toString(), null,
                    R.color.textColorPrimaryInverse,
                    R.color.backgroundLight, true))
                    .apply { setHideWhenEmpty(true) }
        }

        this['#'] = Section(DenseHeaderItem("#", null, R.color.textColorPrimaryInverse,
                R.color.backgroundLight, true))
                .apply { setHideWhenEmpty(true) }
    }

    private lateinit var binding: FragmentIdentitySelectPreloadedBinding

    /**
     * Field initializers run first, so sectionMap is filled before its sections are added after
     * the leading DummyItem.
     */
    init {
        groupAdapter = GroupAdapter<GroupieViewHolder>().also { adapter ->
            adapter.add(DummyItem())
            adapter.addAll(sectionMap.values)
        }
    }

    /**
     * The view model is changed first, then each visible row's flag is flipped and notifyChanged
     * asks the adapter to rebind it.
     */
    private fun deselectAll() {
        viewModel.deselectAll()
        identityItems.forEach {
            it.isSelected = false
            it.notifyChanged()
        }
        updateButtonState()
    }

    private fun selectAll() {
        viewModel.selectAll()
        identityItems.forEach {
            it.isSelected = true
            it.notifyChanged()
        }
        updateButtonState()
    }

    private fun updateButtonState() {
        // The footer stays hidden until the first button update, which happens on the first state
        // or selection change.
        binding.cardFooter.visibility = View.VISIBLE
        // setting button visibility is 'backwards' due to the need to show
        // select all or deselect all depending upon the current list state
        if (viewModel.selectedList.isEmpty()) {
            binding.buttonDeselectAll.visibility = View.GONE
            binding.buttonSelectAll.visibility = View.VISIBLE
        } else {
            binding.buttonSelectAll.visibility = View.GONE
            binding.buttonDeselectAll.visibility = View.VISIBLE
        }
    }

    /**
     * Rebuilds every row from the state, marking a row selected when selectedList contains its
     * IdentityDto. Each row's click forwards to the view model and then refreshes the buttons. For
     * example, {'A': [a1, a2], 'B': []} yields two rows, and section B hides.
     */
    private fun updateState(state: IdentityMultiSelectViewModel.ViewState) {
        updateButtonState()

        val newList = state.identityMap.mapValues { listItem ->
            listItem.value.map { IdentitySelectionItem(it, viewModel.selectedList.contains(it)) { item ->
                viewModel.onItemClicked(item)
                updateButtonState()
            } }
        }

        // Flattens the per-letter lists in map iteration order into one list.
        identityItems = newList.values.fold(mutableListOf(), { working, item -> working.addAll(item); working })
        binding.emptyStateIdentitySelect.root.visibility = if (identityItems.isEmpty()) View.VISIBLE else View.GONE

        // Letters missing from the new map get an empty list, so rows removed by a filter are
        // cleared and their header hides.
        sectionMap.forEach { section ->
            section.value.update(newList.getOrElse(section.key) { listOf() })
        }
    }

    override fun getTheme(): Int = R.style.AppTheme_NoActionBar_PurpleStatusBar

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentIdentitySelectPreloadedBinding.inflate(inflater, container, false)
        binding.buttonSelectAll.setOnClickListener { view -> onSelectAllClicked(this, view) }
        binding.buttonDeselectAll.setOnClickListener { view -> onDeselectAllClicked(this, view) }
        binding.buttonClose.setOnClickListener { view -> onBackClicked(this, view) }
        binding.buttonConfirm.setOnClickListener { view -> onDoneClicked(this, view) }
        binding.buttonViewSelected.setOnClickListener { view -> onCancelClicked(this, view) }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The key listener is set here because the dialog exists by this point.
        dialog?.setOnKeyListener { dialogInterface, keyCode, event ->
            onDialogKey(this, dialogInterface, keyCode, event)
        }
    }

    override fun onStart() {
        super.onStart()
        // navigationBarDividerColor needs API 28. Clearing SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        // keeps the navigation icons light on the purple bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            dialog?.window?.navigationBarColor = ContextCompat.getColor(requireContext(), R.color.ixtetia_purple_1)
            dialog?.window?.navigationBarDividerColor = ContextCompat.getColor(requireContext(), R.color.ixtetia_purple_1)
            dialog?.window?.decorView?.apply { systemUiVisibility = this.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv() }
        }

        binding.dialogTitle.text = itemName
        binding.buttonSelectAll.text = "Select All $itemName"
        // Overrides the default text set in onViewCreated, because onStart runs after it.
        binding.emptyStateIdentitySelect.emptyStateText.text = "No ${itemName.lowercase(Locale.getDefault())} found"

        // The LiveData is bound to viewLifecycleOwner. switchMap drops the previous query stream
        // when a new state arrives, and queryTextChanges emits the current query on subscribe, so
        // every state is filtered at once. Matching is a case-insensitive substring test on name:
        // "an" keeps "Dana" and "ANNE", and an empty query keeps everything. A resource with null
        // data passes through unchanged.
        searchDisposable = Observable.fromPublisher(viewModel.viewState.toPublisher(viewLifecycleOwner))
                .subscribeOn(Schedulers.io())
                .switchMap { resource ->
                    // filter the latest state by every search query change
                    binding.searchView.queryTextChanges()
                            .observeOn(Schedulers.io())
                            .map { query ->
                                resource.data?.identityMap?.mapValues { mapItem -> mapItem.value.filter { item ->
                                    item.name.contains(query, true)
                                } }
                                        ?.let { newState ->
                                            resource.copy(data = resource.data?.copy(identityMap = newState))
                                        } ?: resource
                            }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { e ->
                    Toast.makeText(requireContext(), e.message, Toast.LENGTH_LONG).show()
                }, onNext = { res ->
                    when (res.status) {
                        // An error shows its message, yet any data it carries is still applied
                        // below.
                        Resource.Status.ERROR -> res.message?.let {
                            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
                        }
                        else -> {}
                    }

                    res.data?.let {
                        updateState(it)
                    }
                })

        // Called after subscribing, so the loaded result arrives through the pipeline above.
        viewModel.getIdentities()
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart, which subscribes again, so only one subscription is active at a
        // time.
        searchDisposable?.dispose()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter already holds all sections from init, and updateState fills them later.
        binding.recyclerViewIdentitySelect.adapter = groupAdapter

        binding.searchView.setOnClickListener { view -> onSearchClicked(this, view) }
        binding.emptyStateIdentitySelect.emptyStateText.setText(R.string.empty_state_default)

    }
}
