/*
 * Hands one TestScheduler to main, computation and io callers, so a test advances all scheduled
 * work by driving that single scheduler.
 */
package com.ixtetia.models

import io.reactivex.schedulers.TestScheduler

class TestSchedulerProvider(private val scheduler: TestScheduler) : BaseSchedulerProvider {

    // The given scheduler serves every role.
    override fun main(): TestScheduler = scheduler
    override fun computation(): TestScheduler = scheduler
    override fun io(): TestScheduler = scheduler
}
