package app.interceptors

import android.content.Context

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

/**
 * Passes the request through unchanged; the chain must be a RealInterceptorChain.
 */
class RequestInterceptor(context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val realChain = chain as RealInterceptorChain
        return realChain.proceed(realChain.request())
    }
}
