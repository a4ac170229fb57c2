/*
 * Extension functions on ModuleRegion that convert and check addresses, moving between
 * street-address records, Google Maps results, address component lists and display strings. Each
 * one gets the receiving region's helper through AddressHelper.`for` and passes its argument
 * through unchanged, so all region-specific behaviour lives in that helper.
 */
package com.ixtetia.address

import com.ixtetia.enums.ModuleRegion
import com.ixtetia.models.AddressComponent
import com.ixtetia.models.EmployeeContactDetails
import com.ixtetia.models.GoogleMapsComponents

object ModuleRegionExtensions {

    fun ModuleRegion.mapToAddressComponents(address: EmployeeContactDetails.StreetAddresses?): List<AddressComponent> {
        return AddressHelper.`for`(this)
            .mapFromStreetAddresses(address)
    }

    fun ModuleRegion.mapToDisplayAddress(components: List<AddressComponent>): String {
        return AddressHelper.`for`(this)
            .mapToDisplayAddress(components)
    }

    /**
     * This overload takes a nullable Maps result; the other mapToStreetAddress below takes a
     * component list, and Kotlin picks between them by argument type.
     */
    fun ModuleRegion.mapToStreetAddress(address: GoogleMapsComponents.Result?): EmployeeContactDetails.StreetAddresses {
        return AddressHelper.`for`(this)
            .mapToStreetAddress(address)
    }

    fun ModuleRegion.validateAddressComponents(components: List<AddressComponent>): List<AddressComponent> {
        return AddressHelper.`for`(this)
            .validate(components)
    }

    fun ModuleRegion.mapToStreetAddress(components: List<AddressComponent>): EmployeeContactDetails.StreetAddresses {
        return AddressHelper.`for`(this)
            .mapToStreetAddress(components)
    }
}
