package com.ixtetia.models

import oc.a_2
import rb.l_2

class SchedulerProvider : BaseSchedulerProvider {

    override fun computation(): l_2 {
        return a_2.a
    }


    override fun io(): l_2 {
        return a_2.b
    }


    /**
     * main() makes a call on each use, while computation() and io() read members.
     */
    override fun main(): l_2 {
        return tb.a_2.a()
    }
}
