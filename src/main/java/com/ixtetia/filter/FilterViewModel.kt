/*
 * Drives a filter screen by turning the repository's filters into Groupie sections and publishing
 * them as LiveData view state. The sections are rebuilt on the io scheduler each time the
 * repository emits, starting from its current filters, and are then posted on the main scheduler.
 * Every item built receives the shared listener, so its toggles come back here. A toggle changes
 * the filter models in place and refreshes only the affected rows, without rebuilding the
 * sections. One-shot screen actions (dismiss, reload, open options) go out through Event-wrapped
 * LiveData.
 */
package com.ixtetia.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.filter.groups.FilterGroupMultiSelect
import com.ixtetia.filter.items.FilterBindableItem
import com.ixtetia.filter.items.FilterMultiSelectItem
import com.ixtetia.filter.items.FilterSingleSelectItem
import com.ixtetia.filter.models.FilterChanges
import com.ixtetia.filter.models.FilterItemActionListener
import com.ixtetia.filter.models.FilterItemBase
import com.ixtetia.libraryextensions.defaultItem
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Event
import com.ixtetia.models.dtos.IdentityDto
import com.xwray.groupie.Section
import com.xwray.groupie.databinding.BindableItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FilterViewModel @Inject constructor(
    private val repository: FilterRepository,
    baseSchedulerProvider: BaseSchedulerProvider
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val _viewState = MutableLiveData(ViewState(sections = emptyList()))
    val viewState: LiveData<ViewState> = _viewState

    private val _event = MutableLiveData<Event<Action>>()
    val event: LiveData<Event<Action>> = _event

    /**
     * Passed into every section conversion, so all items report selection and option requests
     * through this one object.
     */
    private val listener = object : FilterItemActionListener {
        override fun onSelectOptions(self: FilterBindableItem<*>) {
            _event.value = Event(Action.SelectFilterOptions(self))
        }

        override fun onToggled(self: BindableItem<*>, item: FilterItemBase, isSelected: Boolean) {
            // The single-select check runs first, then the multi-select check, and any other item
            // is treated as a plain section entry. An item matching both group kinds takes the
            // single-select path.
            if (FilterHelper.isForSingleSelectGroup(repository, item)) {
                updateForSingleSelectGroup(item, isSelected)
            } else if (FilterHelper.isForMultiSelectGroup(repository, item)) {
                updateForMultiSelectGroup(item)
            } else {
                updateForSection(item, isSelected)
            }
        }
    }

    init {
        // Rebuild the sections on the io scheduler whenever the filters change,
        // then publish them on the main scheduler
        val source = repository.observe()
            .defaultItem(repository.filters)
            .subscribeOn(baseSchedulerProvider.io())

        // The conversion runs on the io scheduler set by subscribeOn. The result is switched to
        // main before it reaches LiveData, because setting a LiveData value must happen on the
        // main thread.
        val disposable = source.map { FilterHelper.convertToSections(it, listener) }
            .observeOn(baseSchedulerProvider.main())
            .subscribeBy(
                defaultErrorHandler(),
                {},
                {
                    // The state starts non-null, so in practice this always replaces the sections
                    // and keeps any other state fields through copy.
                    _viewState.value?.let { state ->
                        _viewState.value = state.copy(sections = it)
                    }
                }
            )

        compositeDisposable.add(disposable)
    }

    private fun updateForMultiSelectGroup(item: FilterItemBase) {
        val groupWithIndex = FilterHelper.getGroupWithIndexForItem(repository, item) ?: return
        val (group, index) = groupWithIndex

        // Only a multi-select group is updated here; any other group type returned for the item is
        // ignored.
        if (group !is FilterGroupMultiSelect)
            return

        val change =
            FilterHelper.updateMultiSelectGroupForSelectedItem(group, item)

        val sections = _viewState.value?.sections ?: emptyList()
        // The change position is shifted by one, so a filter at group position 0 is notified at
        // section position 1. The range check skips the notification when the sections are not yet
        // published or are out of step with the repository.
        if (index >= 0 && index < sections.size && change != null) {
            val (position, isSelected) = change
            sections[index].let { section ->
                section.notifyItemChanged(position + 1, Pair(FilterChanges.IsSelected, isSelected))
            }
        }
    }

    private fun updateForSection(item: FilterItemBase, isSelected: Boolean) {
        val groupWithIndex = FilterHelper.getGroupWithIndexForItem(repository, item) ?: return
        val (group, index) = groupWithIndex

        // If the item is not found, this is -1. The model is still marked on the next line, but no
        // row is refreshed.
        val itemIndex = group.filters.indexOf(item)
        item.isSelected = isSelected

        val sections = _viewState.value?.sections ?: emptyList()
        if (index >= 0 && index < sections.size && itemIndex != -1) {
            sections[index].let { section ->
                section.notifyItemChanged(itemIndex + 1, Pair(FilterChanges.IsSelected, isSelected))
            }
        }
    }

    private fun updateForSingleSelectGroup(item: FilterItemBase, isSelected: Boolean) {
        val groupWithIndex = FilterHelper.getGroupWithIndexForItem(repository, item) ?: return
        val (group, index) = groupWithIndex

        // Only a selection changes a single-select group. A toggle to false leaves the model and
        // rows as they were. Each returned change refreshes one row, so both the newly selected
        // item and any item that lost its selection are redrawn.
        if (isSelected) {
            val changes = FilterHelper.updateSingleSelectGroupForSelectedItem(group, item)
            val sections = _viewState.value?.sections ?: emptyList()
            if (index >= 0 && index < sections.size && changes.isNotEmpty()) {
                changes
                    .forEach { (position, newSelected) ->
                        sections[index].let { section ->
                            section.notifyItemChanged(
                                position + 1,
                                Pair(FilterChanges.IsSelected, newSelected)
                            )
                        }
                    }
            }
        }
    }

    /**
     * The filters are applied first, so they are committed before the dismiss event is sent.
     */
    fun onApplyFilters() {
        repository.applyFilters()
        onDismiss()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the repository subscription so it cannot post to this ViewModel after it is
        // cleared.
        compositeDisposable.clear()
    }

    fun onDismiss() {
        _event.value = Event(Action.Dismiss)
    }

    fun onMultiSelectValuesUpdated(
        groupItem: FilterMultiSelectItem,
        newSelectedValues: List<IdentityDto>
    ) {
        // The item's own model is mutated and only its row is redrawn; the repository is not asked
        // to emit again.
        groupItem.item.selectedValues = newSelectedValues
        groupItem.notifyChanged()
    }

    /**
     * Reset only changes the repository; the Reload event leaves it to the observer to refresh the
     * screen.
     */
    fun onReset() {
        repository.reset()
        _event.value = Event(Action.Reload)
    }

    fun onSingleSelectValueUpdated(
        groupItem: FilterSingleSelectItem,
        newSelectedValue: IdentityDto
    ) {
        groupItem.item.selectedValue = newSelectedValue
        groupItem.notifyChanged()
    }

    data class ViewState(val sections: List<Section>)

    /**
     * Each action is wrapped in an Event when it is posted, so observers can treat it as a
     * one-time command.
     */
    sealed class Action {
        object Dismiss : Action()
        object Reload : Action()
        data class SelectFilterOptions(val item: FilterBindableItem<*>) : Action()
    }
}
