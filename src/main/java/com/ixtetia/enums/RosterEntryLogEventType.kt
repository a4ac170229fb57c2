/*
 * Enumerates the eleven event kinds recorded in a roster entry's log.
 */
package com.ixtetia.enums

enum class RosterEntryLogEventType {
    Created,
    Published,
    Updated,
    Accepted,
    Rejected,
    Assigned,
    DeletedWorkSchedule,
    ReinstatedWorkSchedule,
    ShiftOffered,
    ShiftClaimed,
    ShiftOfferRemoved
}
