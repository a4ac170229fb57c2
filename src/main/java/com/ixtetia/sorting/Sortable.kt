/*
 * Marks items that carry an optional integer position used for ordering.
 */
package com.ixtetia.sorting

interface Sortable  {
    val order: Int?
}
