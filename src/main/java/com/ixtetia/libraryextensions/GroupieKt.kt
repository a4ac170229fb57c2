/*
 * Lambda forms of Groupie Section calls: add one built group, or replace the whole contents
 * through update with a built list.
 */
package com.ixtetia.libraryextensions

import com.xwray.groupie.Group
import com.xwray.groupie.Section

fun Section.add(block: () -> Group) {
    add(block())
}

fun Section.replaceItems(builder: MutableList<Group>.() -> Unit) {
    update(mutableListOf<Group>().apply(builder))
}

fun Section.update(block: () -> List<Group>) {
    update(block())
}
