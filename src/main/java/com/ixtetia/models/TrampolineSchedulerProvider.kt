package com.ixtetia.models

import oc.a_2
import rb.l_2

/**
 * computation, io and main all hand back the same a_2.c instance.
 */
class TrampolineSchedulerProvider : BaseSchedulerProvider {

    override fun computation(): l_2 {
        return a_2.c
    }

    override fun io(): l_2 {
        return a_2.c
    }

    override fun main(): l_2 {
        return a_2.c
    }
}
