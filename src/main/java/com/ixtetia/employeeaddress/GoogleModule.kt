package com.ixtetia.employeeaddress

import dh.a0_2
import eh.g_2
import ka.b0_2

internal class GoogleModule() {

    fun provideGoogleWebService(): GoogleWebService = a0_2.b_2()
        .apply {
            // Base URL only; endpoint paths in GoogleWebService start with a slash.
            a("https://maps.googleapis.com")
            d.add(fh.a_2(b0_2(b0_2.a_2())))
            e.add(g_2())
        }
        .b()
        .b(GoogleWebService::class.java)

}
