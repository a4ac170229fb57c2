/*
 * Sorts Sortable items by ascending order, placing null orders before every non-null one.
 */
package com.ixtetia.sorting

fun List<Sortable>.sorted(): List<Sortable> {
    return sortedWith(compareBy { it.order })
}
