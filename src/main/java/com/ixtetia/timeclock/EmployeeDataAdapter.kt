package com.ixtetia.timeclock

/**
 * The same function serves both j and test, so only the call whose arity matches it can succeed.
 */
class EmployeeDataAdapter(
    @JvmField val function: Function<*>
) : vb.h<Any?>, vb.f_2<Any?, Any?, Any?, Any?> {

    override fun j(t1: Any?, t2: Any?, t3: Any?): Any? =
        FetchEmployeeDataCombiners.invokeCombiner(function as (Any?, Any?, Any?) -> Any?, t1, t2, t3)

    override fun test(t: Any?): Boolean =
        TimeClockRepository.checkUploadTimeClockEventResult(function as (Any?) -> Any?, t)
}
