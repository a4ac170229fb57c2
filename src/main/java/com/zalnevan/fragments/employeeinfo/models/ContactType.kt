/*
 * Defines three contact kinds, each pairing a display name with an IdentityDto built from its
 * constant name and that label.
 */
package com.zalnevan.fragments.employeeinfo.models

import com.ixtetia.models.dtos.IdentityDto

enum class ContactType(val displayName: String) {
    EmailAddress("Email Address"),
    PhoneNumber("Phone Number"),
    Address("Address");

    val identityDto: IdentityDto = IdentityDto(name, displayName)
}
