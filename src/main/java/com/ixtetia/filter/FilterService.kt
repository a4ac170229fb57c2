package com.ixtetia.filter

import com.ixtetia.filter.groups.FilterGroupBase
import com.ixtetia.filter.models.FilterItemBase
import com.ixtetia.filter.models.FilterItemMultiSelect
import com.ixtetia.filter.models.FilterItemSingleSelect
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FilterService @Inject constructor() {
    /** Copies of the most recently set filters */
    var cachedFilters: List<FilterGroupBase> = listOf()
        private set

    /** Internal subject for applied filters */
    private val applySubject = PublishSubject.create<List<FilterGroupBase>>()

    /** Internal subject for changed filters */
    private val changesSubject = PublishSubject.create<List<FilterGroupBase>>()

    /** Emits copies of the filters when they are applied */
    val applyObservable: Observable<List<FilterGroupBase>>
        get() = applySubject

    /** Emits the filters whenever they are set */
    val changesObservable: Observable<List<FilterGroupBase>>
        get() = changesSubject

    /** Sets the current filters, storing copies of them */
    fun setFilters(newFilters: List<FilterGroupBase>) {
        // The groups are copied first, so later edits to the caller's list do not reach the cache.
        cachedFilters = newFilters.map { it.copy() }
        // Subscribers get the cached list itself and share its items with later in-place edits.
        changesSubject.onNext(cachedFilters)
    }

    /** Reset all the filters to default state */
    fun resetAll() {
        cachedFilters.forEach { group ->
            group.filters.forEach { item ->
                val defaultItem = group.defaults?.find { it.uuid == item.uuid }
                // A missing default, or null defaults, leaves the item deselected and keeps its
                // current values.
                item.isSelected = defaultItem?.isSelected == true
                // Assumes the item with the same uuid has the default's type; otherwise the cast
                // throws ClassCastException.
                when (defaultItem) {
                    is FilterItemSingleSelect -> (item as FilterItemSingleSelect).selectedValue = defaultItem.selectedValue
                    is FilterItemMultiSelect -> (item as FilterItemMultiSelect).selectedValues = defaultItem.selectedValues
                }
            }
        }
    }

    /** Emits copies of the current filters as applied */
    fun sendApplyNotification() {
        // Copies are sent so later edits to the cache do not change what subscribers already
        // received.
        applySubject.onNext(cachedFilters.map { it.copy() })
    }
}
