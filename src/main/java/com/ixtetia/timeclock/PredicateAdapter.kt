package com.ixtetia.timeclock

/**
 * The function is cast when called, so it must take three arguments for j and one for test, or a
 * ClassCastException is thrown.
 */
class PredicateAdapter(
    @JvmField val function: Function<*>,
    // Selects which predicate test() applies
    @JvmField val kind: Int
) : vb.h<Any?>, vb.f_2<Any?, Any?, Any?, Any?> {

    override fun j(t1: Any?, t2: Any?, t3: Any?): Any? =
        TimeClockRepository.applyScheduleForDay(function as (Any?, Any?, Any?) -> Any?, t1, t2, t3)

    override fun test(t: Any?): Boolean =
        when (kind) {
            // Only 0 selects the filter check; every other value goes to the employee data check.
            0 -> ChangeDutiesFragment.testFilterItem(function as (Any?) -> Any?, t)
            else -> TimeClockRepository.checkEmployeeDataRequest(function as (Any?) -> Any?, t)
        }
}
