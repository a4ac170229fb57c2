/*
 * An immutable value that pairs a string id with an integer distance.
 */
package com.ixtetia.models

data class Beacon(val id: String, val distance: Int) {
}
