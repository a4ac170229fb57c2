/*
 * Implements ShiftOfferMapper, which requires no members.
 */
package com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers

class ShiftOfferMapperImpl : ShiftOfferMapper {
}
