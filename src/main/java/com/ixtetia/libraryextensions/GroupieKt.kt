package com.ixtetia.libraryextensions

import com.xwray.groupie.e_2
import com.xwray.groupie.m_2

fun m_2.add(block: () -> e_2) {
    add(block())
}

/**
 * The builder fills an empty list, so it must add every item wanted.
 */
fun m_2.replaceItems(builder: MutableList<e_2>.() -> Unit) {
    update(mutableListOf<e_2>().apply(builder))
}

fun m_2.update(block: () -> List<e_2>) {
    update(block())
}
