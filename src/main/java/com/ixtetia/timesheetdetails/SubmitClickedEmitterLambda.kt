package com.ixtetia.timesheetdetails

import rb.n_2

private class SubmitClickedEmitterLambda(private val emitter: n_2<Any>) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Emits a new placeholder object whatever value comes in.
        emitter.a(Any())
    }
}
