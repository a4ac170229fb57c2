package com.ixtetia.enums

/**
 * Days of the week from Monday; the ordinal is the offset from the week start.
 */
enum class Day(val value: String) {
    MONDAY("monday"),
    TUESDAY("tuesday"),
    WEDNESDAY("wednesday"),
    THURSDAY("thursday"),
    FRIDAY("friday"),
    SATURDAY("saturday"),
    SUNDAY("sunday")
}
