package com.ixtetia.models

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * computation, io and main all hand back the same trampoline scheduler.
 */
class TrampolineSchedulerProvider : BaseSchedulerProvider {

    override fun computation(): Scheduler {
        return Schedulers.trampoline()
    }

    override fun io(): Scheduler {
        return Schedulers.trampoline()
    }

    override fun main(): Scheduler {
        return Schedulers.trampoline()
    }
}
