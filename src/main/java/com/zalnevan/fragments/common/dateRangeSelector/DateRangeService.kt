package com.zalnevan.fragments.common.dateRangeSelector

import pc.b_2

import rb.g_2

class DateRangeService {

    var cachedDateRange: DateRange? = null
        private set

    /**
     * Starts at -1 and is passed unchanged into the custom range selection event unless a caller
     * sets it.
     */
    var customLimit = -1

    private val dateRangeSubject: b_2<DateRange> = b_2()
    val dateRangeObservable: g_2<DateRange> = dateRangeSubject

    fun setDateRange(dateRange: DateRange) {
        cachedDateRange = dateRange.copy()
        dateRangeSubject.d(cachedDateRange!!)
    }
}
