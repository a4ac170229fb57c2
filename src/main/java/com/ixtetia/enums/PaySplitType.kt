/*
 * Names three pay split kinds: Fixed, Percentage and Remainder.
 */
package com.ixtetia.enums

enum class PaySplitType {
    Fixed,
    Percentage,
    Remainder
}
