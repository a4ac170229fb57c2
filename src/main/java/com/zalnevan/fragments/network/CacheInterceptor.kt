/*
 * Rewrites the Cache-control header of responses whose request URL matches a route of a function
 * marked @Cacheable on the given class. Functions and routes are derived once at construction and
 * paired by list position. The index of the first matching route therefore picks the function
 * whose annotation supplies the max age.
 */
package com.zalnevan.fragments.network

import com.ixtetia.libraryextensions.cacheables
import com.ixtetia.libraryextensions.matches
import com.ixtetia.libraryextensions.toRoutes
import com.ixtetia.models.annotations.Cacheable
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import kotlin.reflect.KFunction
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor(classType: KClass<*>) : Interceptor {
    private val cacheableFunctions = classType.cacheables()
    private val cacheableRoutes = cacheableFunctions.toRoutes()

    /**
     * requireNotNull throws IllegalArgumentException when the function has no Cacheable
     * annotation. Only the first such annotation is used.
     */
    private fun getMaxAge(function: KFunction<*>) =
        requireNotNull(
            function.annotations
                .firstOrNull { it is Cacheable } as Cacheable?
        ).maxAge

    // Sets the Cache-control header of responses to routes marked @Cacheable to that annotation's max age.
    override fun intercept(chain: Interceptor.Chain): Response {
        if (cacheableFunctions.size != cacheableRoutes.size) {
            throw IllegalStateException("Invalid method marked as Cacheable")
        }

        val cacheableIndex = cacheableRoutes.indexOfFirst { it.matches(chain.request().url) }
        // indexOfFirst returns -1 when no route matches, which falls outside indices and leaves
        // the response unchanged.
        val isCacheable = cacheableIndex in cacheableFunctions.indices

        val response = chain.proceed(chain.request())

        // A maxAge of 300 produces the header value max-age=300, replacing any Cache-control
        // header the server sent.
        return if (isCacheable)
            response
                .newBuilder()
                .header(
                    "Cache-control",
                    CacheControl.Builder()
                        .maxAge(getMaxAge(cacheableFunctions[cacheableIndex]), TimeUnit.SECONDS)
                        .build()
                        .toString(),
                )
                .build()
        else
            response
    }
}
