package com.ixtetia.libraryextensions

import androidx.lifecycle.v_2

/**
 * Unlike update, a null current value is passed on as null.
 */
fun <T> v_2<T>.postUpdate(block: T.() -> T) {
    k(this.d()?.let(block))
}

fun <T> v_2<T>.update(block: T.() -> T) {
    if (this.d() != null) {
        j(this.d()?.let(block))
    }
}
