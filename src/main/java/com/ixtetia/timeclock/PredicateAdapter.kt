package com.ixtetia.timeclock

import io.reactivex.functions.Function3
import io.reactivex.functions.Predicate

/**
 * The function is cast when called, so it must take three arguments for apply and one for test, or a
 * ClassCastException is thrown.
 */
class PredicateAdapter(
    @JvmField val function: Function<*>,
    // Selects which predicate test() applies
    @JvmField val kind: Int
) : Predicate<Any>, Function3<Any, Any, Any, Any> {

    override fun apply(t1: Any, t2: Any, t3: Any): Any =
        (function as (Any, Any, Any) -> Any)(t1, t2, t3)

    override fun test(t: Any): Boolean =
        when (kind) {
            // Only 0 selects the filter check; every other value goes to the employee data check.
            0 -> (function as (Any?) -> Any?)(t) as Boolean
            else -> (function as (Any?) -> Any?)(t) as Boolean
        }
}
