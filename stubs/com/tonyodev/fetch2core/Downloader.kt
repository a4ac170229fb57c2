// Stand-in for Fetch2 core 3.0.12 (com.tonyodev.fetch2core:fetch2core), which the registry does not
// serve; written from the app's calls, not from the library's source.
package com.tonyodev.fetch2core

import java.io.Closeable
import java.io.InputStream

/** Opens the HTTP connection of a download. */
interface Downloader : Closeable {

    class ServerRequest(
        val id: Int,
        val url: String,
        val headers: Map<String, String>,
        val file: String
    )

    class Response(
        val code: Int,
        val isSuccessful: Boolean,
        /** Length of the body, or -1 if unknown. */
        val contentLength: Long,
        val byteStream: InputStream?,
        val request: ServerRequest,
        val responseHeaders: Map<String, List<String>>,
        val errorResponse: String?
    )

    /** Sends the request; the caller reads byteStream and then calls disconnect. */
    fun execute(request: ServerRequest): Response?

    fun disconnect(response: Response)
}
