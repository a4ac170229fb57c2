/*
 * An OkHttp interceptor whose intercept proceeds with the chain's current request and returns that
 * response.
 */
package app.interceptors

import android.content.Context

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes the request through unchanged.
 */
class RequestInterceptor(context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
