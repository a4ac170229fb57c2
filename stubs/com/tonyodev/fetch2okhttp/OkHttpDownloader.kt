// Stand-in for Fetch2 OkHttp downloader 3.0.12 (com.tonyodev.fetch2okhttp:fetch2okhttp), which the
// registry does not serve; written from the app's calls, not from the library's source.
package com.tonyodev.fetch2okhttp

import com.tonyodev.fetch2core.Downloader
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Collections
import java.util.concurrent.TimeUnit

/** Downloads over OkHttp; each open response keeps its call so disconnect can cancel it. */
open class OkHttpDownloader @JvmOverloads constructor(okHttpClient: OkHttpClient? = null) : Downloader {

    protected val client: OkHttpClient = okHttpClient ?: OkHttpClient.Builder()
        .readTimeout(20_000L, TimeUnit.MILLISECONDS)
        .connectTimeout(15_000L, TimeUnit.MILLISECONDS)
        .followRedirects(true)
        .build()

    private val connections = Collections.synchronizedMap(HashMap<Downloader.Response, Pair<Call, okhttp3.Response>>())

    override fun execute(request: Downloader.ServerRequest): Downloader.Response? {
        val builder = Request.Builder().url(request.url).get()
        request.headers.forEach { (key, value) -> builder.addHeader(key, value) }
        val call = client.newCall(builder.build())
        val okHttpResponse = call.execute()
        val body = okHttpResponse.body
        val success = okHttpResponse.isSuccessful
        val response = Downloader.Response(
            code = okHttpResponse.code,
            isSuccessful = success,
            contentLength = body?.contentLength() ?: -1L,
            byteStream = if (success) body?.byteStream() else null,
            request = request,
            responseHeaders = okHttpResponse.headers.toMultimap(),
            errorResponse = if (success) null else body?.string()
        )
        if (!success) okHttpResponse.close()
        connections[response] = call to okHttpResponse
        return response
    }

    override fun disconnect(response: Downloader.Response) {
        connections.remove(response)?.let { (call, okHttpResponse) ->
            call.cancel()
            try {
                okHttpResponse.close()
            } catch (ignored: Exception) {
            }
        }
    }

    override fun close() {
        val open = synchronized(connections) { connections.keys.toList() }
        open.forEach { disconnect(it) }
    }
}
