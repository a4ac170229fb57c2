/*
 * Supplies RxJava schedulers through BaseSchedulerProvider: the shared computation and IO pools
 * from Schedulers, and the Android main thread scheduler.
 */
package com.ixtetia.models

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProvider : BaseSchedulerProvider {

    override fun computation(): Scheduler {
        return Schedulers.computation()
    }


    override fun io(): Scheduler {
        return Schedulers.io()
    }


    override fun main(): Scheduler {
        return AndroidSchedulers.mainThread()
    }
}
