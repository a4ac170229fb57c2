/*
 * Enumerates the five states a shift offer can be in.
 */
package com.ixtetia.enums

enum class ShiftOfferState {
    NotOffered,
    Opened,
    Claimed,
    Expired,
    Removed
}
