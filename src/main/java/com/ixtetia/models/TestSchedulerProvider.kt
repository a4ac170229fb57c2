package com.ixtetia.models

import oc.b_2

class TestSchedulerProvider(scheduler: b_2) : BaseSchedulerProvider {
    private var scheduler: b_2? = null

    // The given scheduler is not kept; every accessor returns null.
    override fun main(): b_2? = null
    override fun computation(): b_2? = null
    override fun io(): b_2? = null
}
