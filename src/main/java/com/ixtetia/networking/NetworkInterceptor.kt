/*
 * Redirects every outgoing OkHttp request to the configured domain's scheme, host and port,
 * keeping its path and query, and adds a cached list of app headers to it. The header list is
 * built when the object is created and rebuilt only when authToken is assigned, so the values read
 * from networkInterface are captured at those moments. Setting domain parses it and updates the
 * scheme, host and port that intercept uses. Failed calls are reported to networkInterface with
 * the service method name and then rethrown.
 */
package com.ixtetia.networking

import android.os.Build
import com.ixtetia.models.Domain
import com.ixtetia.models.dtos.ErrorLogDto
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NetworkInterceptor @Inject constructor(private val networkInterface: NetworkInterface) : Interceptor {

    data class Header(val name: String, val value: String)
    /**
     * Cached so that intercept does not rebuild the headers for every request; assigning authToken
     * is the only way to refresh them.
     */
    private var headers = generateHeaders()
    var authToken: String? = null
        set(value) {
            field = value
            headers = generateHeaders()
        }

    var domain = ""
        set(value) {
            // If the value does not parse as an http or https URL, this throws before anything is
            // assigned, so scheme, host, port and the stored domain stay as they were; an https
            // URL with no explicit port gives port 443.
            val httpUrl =
                try {
                    value.toHttpUrlOrNull()
                } catch (e: IllegalArgumentException) {
                    null
                }
            if (httpUrl != null) {
                scheme = httpUrl.scheme
                host = httpUrl.host
                port = httpUrl.port
            } else {
                throw IllegalArgumentException("Unable to parse provided URL: $value")
            }
            ErrorLogDto.domain = value
            field = value
        }
    private var scheme = ""
    private var host = ""
    private var port = 8080

    init {
        // A null domain falls back to localhost, which gives scheme http and port 80, so the 8080
        // default is replaced here.
        domain = this.networkInterface.domain?.let { Domain(it).url } ?: "http://localhost"
        authToken = this.networkInterface.authToken
    }

    // Name of the service method that issued the request, if it was tagged with one
    private fun getPath(request: Request): String? {
        return try {
            // Retrofit tags its requests with an Invocation; a request built without one gives
            // null.
            request.tag(Invocation::class.java)?.method()?.name
        } catch (ignored: Exception) {
            null
        }
    }

    // Points every request at the configured domain and adds the app headers
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url.newBuilder()
        url.scheme(scheme)
        url.host(host)
        url.port(port)

        val request = chain.request().newBuilder()
        // addHeader appends rather than replaces, so a header already on the request keeps its
        // value alongside this one.
        headers.forEach { request.addHeader(it.name, it.value) }
        request.url(url.build())
        return try {
            chain.proceed(request.build())
        } catch (e: Exception) {
            // Reads the tag from the unmodified request, and the exception still reaches the
            // caller.
            networkInterface.onNetworkException(e, getPath(chain.request()))
            throw e
        }
    }

    private fun generateHeaders(): List<Header> {
        val headers: MutableList<Header> = ArrayList()
        headers.add(Header("User-agent", "Acmepay-Android/${networkInterface.versionName}"))
        headers.add(Header("Ixtetia-App", "Android"))
        headers.add(Header("Ixtetia-App-Manufacturer", Build.MANUFACTURER))
        headers.add(Header("Ixtetia-App-Model", Build.MODEL))
        headers.add(
            Header(
                "Ixtetia-App-OS",
                "Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")"
            )
        )
        headers.add(Header("Ixtetia-App-Version", networkInterface.versionName))
        headers.add(Header("Ixtetia-App-Timezone", TimeZone.getDefault().id))
        val userId = networkInterface.userId
        userId?.let { headers.add(Header("Ixtetia-App-UserId", it)) }
        authToken?.let { headers.add(Header("X-Auth-Token", it)) }
        val customToken = networkInterface.authTokenCustom
        customToken?.let { headers.add(Header("X-Auth-Token-Custom", it)) }
        return headers
    }
}
