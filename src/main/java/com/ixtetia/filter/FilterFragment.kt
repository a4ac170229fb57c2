/*
 * Shows filter options as a list driven by FilterViewModel and routes the model's actions to
 * selection pickers, dismissal or a full refresh. The view model pushes a ViewState whose sections
 * replace the contents of the single Section held by the adapter. Each event is unwrapped through
 * consume(), and only a non-null action is handled. A tapped multi- or single-select row arrives
 * as a SelectFilterOptions action. That action opens a SelectionHelper picker, and the picker
 * hands its result back to the view model together with the originating row.
 */
package com.ixtetia.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixtetia.filter.databinding.FragmentFilterBinding
import com.ixtetia.filter.items.FilterMultiSelectItem
import com.ixtetia.filter.items.FilterSingleSelectItem
import com.ixtetia.libraryextensions.addDividerDecoration
import com.ixtetia.selection.SelectionHelper
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FilterFragment : Hilt_FilterFragment() {

    private val viewModel: FilterViewModel by viewModels()
    private lateinit var binding: FragmentFilterBinding

    /**
     * One Section is attached to the adapter once, at construction. render then only swaps that
     * Section's contents and never replaces the adapter.
     */
    private val section = Section()
    private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>().apply {
        add(section)
    }

    companion object {
        val TAG = FilterFragment::class.java.simpleName

        fun newInstance() = FilterFragment()
    }

    override fun getTheme() = R.style.AppTheme_NoActionBar_PurpleStatusBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is handed to the binding so layout expressions can read it. The lateinit
        // binding is only usable from this point on.
        binding = FragmentFilterBinding.inflate(inflater, container, false).also {
            it.viewmodel = viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            recyclerView.adapter = adapter
            recyclerView.addDividerDecoration(requireContext(), R.drawable.divider)
        }

        // Observing with viewLifecycleOwner detaches both observers when the view is destroyed,
        // even if the fragment itself lives on.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            render(state)
        }
        viewModel.event.observe(viewLifecycleOwner) {
            it.consume()?.let { action ->
                action(action)
            }
        }
    }

    private fun render(viewState: FilterViewModel.ViewState) {
        // Section.update diffs the new groups against the current ones, so only changed rows are
        // notified.
        section.update(viewState.sections)
    }

    private fun action(action: FilterViewModel.Action) {
        when (action) {
            is FilterViewModel.Action.SelectFilterOptions -> {
                // Only these two item types open a picker; any other item in this action does
                // nothing.
                when (action.item) {
                    is FilterMultiSelectItem -> {
                        multiSelectSelection(action.item)
                    }
                    is FilterSingleSelectItem -> {
                        singleSelectSelection(action.item)
                    }
                }
            }
            is FilterViewModel.Action.Dismiss -> {
                // This uses the same guard as when showing the fragment, because dismissing while
                // detached or after state is saved is skipped rather than attempted.
                if (isAdded && !isStateSaved) {
                    dismiss()
                }
            }
            is FilterViewModel.Action.Reload -> adapter.notifyDataSetChanged()
        }
    }

    /**
     * Opens a multi-select picker seeded with the current selections, treating null as none. The
     * picked list goes back to the view model with the row it came from.
     */
    private fun multiSelectSelection(groupItem: FilterMultiSelectItem) {
        groupItem.item.also { item ->
            SelectionHelper.selectMultipleItems(
                name = item.filterName,
                items = item.allValues,
                preselectedItems = item.selectedValues ?: emptyList(),
                base = this,
                containerViewId = null,
                onCancelCallback = null
            ) { selection ->
                viewModel.onMultiSelectValuesUpdated(groupItem, selection)
            }
        }
    }

    /**
     * Opens a single-select picker hosted by the activity and anchored to the row's view. The
     * chosen value goes back to the view model with its row.
     */
    private fun singleSelectSelection(groupItem: FilterSingleSelectItem) {
        groupItem.item.also { item ->
            SelectionHelper.selectSingleItem(
                name = item.filterName,
                items = item.allValues,
                activity = activity,
                view = groupItem.anchor
            ) { selection ->
                viewModel.onSingleSelectValueUpdated(groupItem, selection)
            }
        }
    }
}
