/*
 * Shows the time-based entries of one custom field in a list and hands the edited entries back to
 * the caller through a save callback. newInstance packs the field, times, duration and edit flag
 * into the arguments, and onCreate reads them (a saved bundle first) into
 * CustomFieldEntriesViewModel. render draws the view model's viewState into one Groupie Section,
 * with an optional "Add Entry" footer. Adds, swipe removals, value clicks and check changes go to
 * the view model by index. One-shot UiEvents come back on an Rx stream to show a message or to
 * deliver the save, which invokes cachedOnSave and pops the back stack.
 */
package com.ixtetia.customfields

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.ixtetia.customfields.CustomFieldEntriesViewModel.TimeBaseValueModel
import com.ixtetia.customfields.CustomFieldEntriesViewModel.UiEvent
import com.ixtetia.customfields.CustomFieldEntriesViewModel.ViewState
import com.ixtetia.customfields.databinding.FragmentCustomFieldEntriesBinding
import com.ixtetia.enums.MessageType
import com.ixtetia.groupieitems.ButtonItem
import com.ixtetia.itemtouchhelper.ItemTouchHelperAdapter
import com.ixtetia.itemtouchhelper.ItemTouchHelperCallback
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.TimeBasedCustomFieldValue
import com.ixtetia.models.Timesheet.CustomField
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

@AndroidEntryPoint
class CustomFieldEntriesFragment : Hilt_CustomFieldEntriesFragment() {

    @Inject
    lateinit var schedulerProvider: BaseSchedulerProvider

    private val viewModel by viewModels<CustomFieldEntriesViewModel>()

    /**
     * This is the adapter's only group, so adapter positions equal positions in this section,
     * which onRemoveItem and getSwipeDirs rely on.
     */
    private val section = Section()

    private val adapter = GroupAdapter<GroupieViewHolder>().apply { add(section) }

    /**
     * Non-null while the footer is set; getSwipeDirs uses it to find the footer's position and
     * render uses it to avoid adding a second footer.
     */
    private var cachedFooter: ButtonItem? = null

    private var cachedOnSave: ((List<TimeBasedCustomFieldValue>) -> Unit)? = null

    private var saveMenuItem: MenuItem? = null
    /**
     * Holds the wanted visibility of the save item, because render can run before
     * onCreateOptionsMenu has created the item.
     */
    private var showMenuItem: Boolean = false

    override val navigationIcon: Int = R.drawable.ic_chevron_left_24_dp_white

    private val compositeDisposable = CompositeDisposable()

    private val itemTouchHelperAdapter = object : ItemTouchHelperAdapter {
        override fun onItemSelected(index: Int) = Unit

        override fun onMoveItem(from: Int, to: Int) = Unit

        // The view item is removed first and the view model then gets the same index, so both
        // lists drop the entry at one position; the footer never gets here because getSwipeDirs
        // blocks swiping it.
        override fun onRemoveItem(index: Int) {
            section.remove(section.getItem(index))
            viewModel.onItemRemoved(index)
        }

        override fun onClear() = Unit

    }

    // Swipe is allowed to the left only, and never on the footer item
    private val callback: ItemTouchHelperCallback = object :
        ItemTouchHelperCallback(itemTouchHelperAdapter, 0 to ItemTouchHelper.LEFT) {
        // Returns 0 (ACTION_STATE_IDLE, no direction) for the footer. Example: with three entries
        // the footer sits at position 3, so a holder at 3 can't be swiped while holders 0 to 2 get
        // the parent's directions.
        override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val footerPosition = cachedFooter?.let { section.getPosition(it) } ?: -1
            // A holder with NO_POSITION becomes null, which never equals a footer position, so it
            // falls to the parent's directions.
            val viewPosition = viewHolder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
            return if (footerPosition != -1 && viewPosition == footerPosition) {
                ItemTouchHelper.ACTION_STATE_IDLE
            } else {
                super.getSwipeDirs(recyclerView, viewHolder)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If neither bundle holds a field, an empty CustomField is used, so the view model always
        // gets a value.
        val data = savedInstanceState?.getParcelable<CustomField>(DATA)
            ?: arguments?.getParcelable<CustomField>(DATA) ?: CustomField()
        // A saved bundle decides only when it holds the key, because getBoolean yields false for a
        // missing key instead of null; otherwise the arguments are read.
        val edit = savedInstanceState?.takeIf { it.containsKey(EDIT) }?.getBoolean(EDIT)
            ?: arguments?.getBoolean(EDIT) ?: false
        val startTime = savedInstanceState?.getString(START_TIME) ?: arguments?.getString(START_TIME)
        val endTime = savedInstanceState?.getString(END_TIME) ?: arguments?.getString(END_TIME)
        // getFloat gives 0f for a missing key, so 0f counts as "no duration" and the next source
        // is tried; a stored 0 therefore also ends up as null.
        val duration =
            savedInstanceState?.getFloat(DURATION)?.takeIf { it != 0f } ?: arguments?.getFloat(DURATION)
                ?.takeIf { it != 0f }
        shouldOverrideOnBackPressed = true
        shouldOverrideNavigationPressed = true
        // setData runs here, before onCreateView reads viewModel.canEdit.
        viewModel.setData(data, edit, startTime, endTime, duration)
        setHasOptionsMenu(true)
        // Restored by the system, the fragment has no save callback to hand the entries to, so it
        // closes rather than drop them on save; the user opens it again from the field's row.
        if (cachedOnSave == null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentCustomFieldEntriesBinding.inflate(inflater, container, false)
        binding.adapter = adapter
        // Read once per view, so a later change of canEdit in viewState neither adds nor removes
        // swipe-to-remove.
        if (viewModel.canEdit) {
            attachItemTouchHelper(binding.recyclerView)
        }
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            render(viewState)
        }
        // Events are observed on the main scheduler so action can touch views; consume() gives the
        // event or null, and only a non-null event is acted on.
        compositeDisposable.add(
            viewModel.events.subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.main()).subscribeBy(
                {},
                {}
            ) {
                it.consume()?.let { event ->
                    action(event)
                }
            })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the subscription but keeps the container usable, so onCreateView can
        // add a new one for the next view.
        compositeDisposable.clear()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Leaves without saving; entries go back only through the Save event.
        dismiss()
    }

    override fun onNavigationIconPressed() {
        super.onNavigationIconPressed()
        dismiss()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_save, menu)
        saveMenuItem = menu.findItem(R.id.action_save)
        // Applies whatever render last chose, covering a viewState that arrived before the menu
        // existed.
        saveMenuItem?.isVisible = showMenuItem
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_save) {
            // Nothing is saved here; the view model answers with UiEvent.Save or a Message, both
            // handled in action.
            viewModel.onSave()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun action(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.Message -> showMessage(uiEvent.message, MessageType.NEGATIVE)
            is UiEvent.Save -> onSavePressed(uiEvent.value)
        }
    }

    private fun attachItemTouchHelper(recyclerView: RecyclerView) {
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    private fun onAddEntryClicked(view: View) {
        // The view model creates the model and returns its index; the item is appended straight to
        // the section and is always editable, since the footer exists only while canAddEntry
        // holds.
        val (model, index) = viewModel.addItem()
        val item = model.toItem(canEdit = true, index = index)
        section.add(item)
        viewModel.onNewItemAdded()
    }

    fun onDurationButtonClicked(index: Int, view: View) {
        viewModel.onDurationClicked(requireActivity(), index)
    }

    /**
     * Each callback captures the index it was built with, so it points at that fixed position
     * until render builds the items again.
     */
    private fun TimeBaseValueModel.toItem(canEdit: Boolean, index: Int): TimeBasedCustomFieldItem {
        return TimeBasedCustomFieldItem(
            canEdit = canEdit,
            icon = icon,
            title = title,
            value = value,
            valueHint = valueHint,
            boolValue = boolValue,
            onValueClicked = { v -> viewModel.onValueClicked(requireContext(), index, v) },
            onCheckChanged = { value -> viewModel.onCheckChanged(value, index) },
            duration = duration,
            durationHint = durationHint,
            onDurationClicked = { v -> onDurationButtonClicked(index, v) }
        )
    }

    private fun dismiss() {
        parentFragmentManager.popBackStack()
    }

    private fun onSavePressed(value: List<TimeBasedCustomFieldValue>) {
        // With no callback the entries are dropped, and the fragment still closes.
        cachedOnSave?.invoke(value)
        dismiss()
    }

    private fun render(viewState: ViewState) {
        showMenuItem = viewState.canEdit
        saveMenuItem?.isVisible = showMenuItem
        // The footer is built once and kept; a state without canAddEntry removes it and clears
        // cachedFooter, so a later state can build a new one.
        if (viewState.canAddEntry) {
            if (cachedFooter == null) {
                cachedFooter =
                    ButtonItem("Add Entry", View.OnClickListener { view -> onAddEntryClicked(view) }).apply {
                        cachedFooter = this
                        section.setFooter(this)
                    }
            }
        } else {
            cachedFooter = null
            section.removeFooter()
        }
        val entries = viewState.entries.mapIndexed { index: Int, model: TimeBaseValueModel ->
            model.toItem(
                viewState.canEdit,
                index
            )
        }
        // Section.update diffs the new body items against the old ones; the footer is not in this
        // list and stays as set above.
        section.update(entries)
    }

    companion object {

        val TAG = "CustomFieldEntriesFragment"

        /**
         * The same keys are written by newInstance and read by onCreate from both the arguments
         * and a saved bundle.
         */
        private const val DATA = "data"
        private const val START_TIME = "startTime"
        private const val END_TIME = "endTime"
        private const val EDIT = "edit"
        private const val DURATION = "duration"

        fun newInstance(
            customField: CustomField,
            startTime: String? = null,
            endTime: String? = null,
            duration: Float? = null,
            edit: Boolean = false,
            onSave: (List<TimeBasedCustomFieldValue>) -> Unit
        ): CustomFieldEntriesFragment {
            return CustomFieldEntriesFragment().apply {
                // bundleOf stores null for absent times and duration; onCreate reads a null
                // duration back as 0f and turns it into null.
                arguments = bundleOf(
                    DATA to customField,
                    START_TIME to startTime,
                    END_TIME to endTime,
                    DURATION to duration,
                    EDIT to edit
                )
                // A lambda can't go into the arguments bundle, so it is held only on this
                // instance. An instance restored without it closes itself in onCreate.
                cachedOnSave = onSave
            }
        }
    }
}
