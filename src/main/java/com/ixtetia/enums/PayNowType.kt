/*
 * Maps PayNow identifier kinds to their display labels.
 */
package com.ixtetia.enums

enum class PayNowType(val value: String) {
    Mobile("Mobile Number"),
    Nric("NRIC"),
    Uen("UEN")
}
