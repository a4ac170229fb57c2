package com.ixtetia.timeclock

import io.reactivex.functions.Function3
import io.reactivex.functions.Predicate

/**
 * The same function serves both apply and test, so only the call whose arity matches it can succeed.
 */
class EmployeeDataAdapter(
    @JvmField val function: Function<*>
) : Predicate<Any>, Function3<Any, Any, Any, Any> {

    override fun apply(t1: Any, t2: Any, t3: Any): Any =
        (function as (Any, Any, Any) -> Any)(t1, t2, t3)

    override fun test(t: Any): Boolean =
        (function as (Any?) -> Any?)(t) as Boolean
}
