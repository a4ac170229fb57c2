/*
 * Names the two badge kinds, Announcement and PendingActions.
 */
package com.ixtetia.enums

enum class BadgeType {
    Announcement,
    PendingActions
}
