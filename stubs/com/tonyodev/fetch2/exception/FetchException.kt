// Stand-in for Fetch2 3.0.12 (com.tonyodev.fetch2:fetch2), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.tonyodev.fetch2.exception

open class FetchException @JvmOverloads constructor(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)
