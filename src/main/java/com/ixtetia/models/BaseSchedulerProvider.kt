/*
 * Lets callers obtain computation, io and main RxJava schedulers through one interface.
 */
package com.ixtetia.models

import io.reactivex.Scheduler

/**
 * Exposes different [Scheduler]s.
 */
interface BaseSchedulerProvider {
    fun computation(): Scheduler
    fun io(): Scheduler
    fun main(): Scheduler
}
