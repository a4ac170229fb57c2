// Stand-in for Fetch2 core 3.0.12 (com.tonyodev.fetch2core:fetch2core), which the registry does not
// serve; written from the app's calls, not from the library's source.
package com.tonyodev.fetch2core

/** Callback with a result. */
fun interface Func<R> {
    fun call(result: R)
}
