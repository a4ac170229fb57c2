// Stand-in for Fetch2 Rx 3.0.12 (com.tonyodev.fetch2rx:fetch2rx, RxJava 2), which the registry does
// not serve; written from the app's calls, not from the library's source.
package com.tonyodev.fetch2rx

import io.reactivex.Flowable
import io.reactivex.Observable

/** The result of an RxFetch call, as a Flowable or an Observable. */
class Convertible<T>(private val data: Flowable<T>) {

    val flowable: Flowable<T>
        get() = data

    val observable: Observable<T>
        get() = data.toObservable()
}
