package com.ixtetia.employeeaddress

import com.ixtetia.models.GoogleMapsComponents
import dh.z
import gh.f_2
import gh.t_2
import rb.m_2

interface GoogleWebService {

    /**
     * The key parameter defaults to API_KEY, so callers pass only the address.
     */
    @f_2("/maps/api/geocode/json")
    fun getComponents(
        @t_2("address") address: String,
        @t_2("key") key: String = API_KEY
    ): m_2<z<GoogleMapsComponents>>

}
