/*
 * Runs the wrapped register function; a duration alert carries it as its action.
 */
package com.ixtetia.timeclock

internal class FinishBreakRegisterAction(private val register: () -> Unit) : () -> Unit {

    override operator fun invoke() {
        register()
    }
}
