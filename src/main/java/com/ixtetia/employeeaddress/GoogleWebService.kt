/*
 * Defines the geocoding request with address and key as query parameters. The key defaults to
 * API_KEY, and the Single emits the whole Response.
 */
package com.ixtetia.employeeaddress

import com.ixtetia.models.GoogleMapsComponents
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleWebService {

    @GET("/maps/api/geocode/json")
    fun getComponents(
        @Query("address") address: String,
        @Query("key") key: String = API_KEY
    ): Single<Response<GoogleMapsComponents>>

}
