/*
 * Completes the SingleEmitter with a fresh placeholder object whenever invoked, ignoring its
 * argument.
 */
package com.ixtetia.timesheetdetails

import io.reactivex.SingleEmitter

private class SubmitClickedEmitterLambda(private val emitter: SingleEmitter<Any>) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        emitter.onSuccess(Any())
    }
}
