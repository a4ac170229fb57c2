package com.ixtetia.libraryextensions

import rb.g_2

/**
 * Emits [item] before the items of this source.
 */
fun <T> g_2<T>.defaultItem(
    item: T
): g_2<T> {
    return g_2.e(g_2.i(item), this)
}
