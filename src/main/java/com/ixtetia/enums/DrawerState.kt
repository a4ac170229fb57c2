/*
 * Names four drawer states: changed, sliding, closed and opened.
 */
package com.ixtetia.enums

enum class DrawerState {
    CHANGED,
    SLIDE,
    CLOSED,
    OPENED
}
