/*
 * Names the two directions, FORWARD and BACKWARD.
 */
package com.ixtetia.enums

enum class Direction {
    FORWARD,
    BACKWARD
}
