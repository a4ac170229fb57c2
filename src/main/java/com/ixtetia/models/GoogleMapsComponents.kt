/*
 * The data model for a Google Maps response: a status string and a list of results, each with
 * address components, a formatted address, geometry, a place id and types. Every property is
 * nullable and has a default, so Moshi can build an instance when keys are missing. The nested
 * classes follow the nesting of the JSON.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi uses the generated GoogleMapsComponentsJsonAdapter instead of
 * reflection.
 */
@JsonClass(generateAdapter = true)
data class GoogleMapsComponents(
    val results: List<Result>? = emptyList(),
    val status: String? = ""
) {
    @JsonClass(generateAdapter = true)
    data class Result(
        val address_components: List<AddressComponent?>? = emptyList(),
        val formatted_address: String? = "",
        val geometry: Geometry? = Geometry(),
        val place_id: String? = "",
        val types: List<String?>? = emptyList()
    ) {
        @JsonClass(generateAdapter = true)
        data class AddressComponent(
            val long_name: String? = "",
            val short_name: String? = "",
            val types: List<String?>? = emptyList()
        )

        @JsonClass(generateAdapter = true)
        data class Geometry(
            val location: Location? = Location(),
            val location_type: String? = "",
            val viewport: Viewport? = Viewport()
        ) {
            @JsonClass(generateAdapter = true)
            data class Location(
                val lat: Double? = 0.0,
                val lng: Double? = 0.0
            )

            @JsonClass(generateAdapter = true)
            data class Viewport(
                val northeast: Northeast? = Northeast(),
                val southwest: Southwest? = Southwest()
            ) {
                @JsonClass(generateAdapter = true)
                data class Northeast(
                    val lat: Double? = 0.0,
                    val lng: Double? = 0.0
                )

                @JsonClass(generateAdapter = true)
                data class Southwest(
                    val lat: Double? = 0.0,
                    val lng: Double? = 0.0
                )
            }
        }
    }
}
