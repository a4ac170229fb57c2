package com.ixtetia.filter

import com.ixtetia.filter.groups.FilterGroupBase
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Every read of filters returns the service's cached groups, so edits to items change that cache
 * directly.
 */
class FilterRepository @Inject constructor(private val filterService: FilterService) {
    /** Current state of filters */
    val filters: List<FilterGroupBase>
        get() = filterService.cachedFilters

    /** Emits the filters whenever they are set */
    fun observe(): Observable<List<FilterGroupBase>> = filterService.changesObservable

    /** Reset all the filters to default state */
    fun reset() {
        // Changes are made in place, and observe() does not emit for a reset.
        filterService.resetAll()
    }

    /** Apply current state of filters */
    fun applyFilters() {
        filterService.sendApplyNotification()
    }
}
