/*
 * Clock-off callback that only runs the register function it was given.
 */
package com.ixtetia.timeclock

internal class ClockOffAction(private val register: () -> Unit) : () -> Unit {

    override operator fun invoke() {
        register()
    }
}
