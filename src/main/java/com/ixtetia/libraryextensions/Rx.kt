package com.ixtetia.libraryextensions

import io.reactivex.Observable

/**
 * Emits [item] before the items of this source.
 */
fun <T> Observable<T>.defaultItem(
    item: T
): Observable<T> {
    return Observable.concat(Observable.just(item), this)
}
