package app.interceptors

import android.content.Context

import http.CallInterceptor
import http.HttpResult

import pipeline.PipelineImpl

/**
 * Passes the request through unchanged; the chain must be a PipelineImpl.
 */
class RequestInterceptor(context: Context) : CallInterceptor {
    override fun intercept(chain: CallInterceptor.Pipeline): HttpResult {
        val realChain = chain as PipelineImpl
        val mThemeId = realChain.proceed(realChain.request)
        return mThemeId
    }
}
