/*
 * Keeps the last date range set and pushes each new one to subscribers through a PublishSubject,
 * which replays nothing, so late subscribers read cachedDateRange for the current value.
 */
package com.zalnevan.fragments.common.dateRangeSelector

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DateRangeService @Inject constructor() {

    var cachedDateRange: DateRange? = null
        private set

    var customLimit = -1

    private val dateRangeSubject: PublishSubject<DateRange> = PublishSubject.create()
    val dateRangeObservable: Observable<DateRange> = dateRangeSubject

    fun setDateRange(dateRange: DateRange) {
        cachedDateRange = dateRange.copy()
        dateRangeSubject.onNext(cachedDateRange!!)
    }
}
