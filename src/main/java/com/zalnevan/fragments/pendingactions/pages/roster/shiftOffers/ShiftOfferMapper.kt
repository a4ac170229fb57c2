/*
 * Declares a mapper interface with no members.
 */
package com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers

interface ShiftOfferMapper {

}
