package com.zalnevan.fragments.network

import com.ixtetia.networking.WebService
import java.io.IOException
import okhttp3.OkHttpClient
import retrofit2.http.GET

class CacheManager(private val okHttpClient: OkHttpClient) {
    @Throws(IOException::class)
    fun clearCacheForAnnouncements() {
        // The URL fragment comes from the first GET annotation on getAnnouncements. A missing
        // annotation or a null value throws IllegalStateException.
        WebService::getAnnouncements
            .annotations
            .firstOrNull { it is GET }
            .let { it as? GET }
            .run { this?.value?.run { clearCacheForUrl(this) } ?: throw IllegalStateException("Malformed getAnnouncements method in WebService") }
    }

    // Removes every cached response whose URL contains urlComponent.
    @Throws(IOException::class)
    fun clearCacheForUrl(urlComponent: String) {
        okHttpClient.cache?.urls()?.apply {
            while (hasNext()) {
                if (next().contains(urlComponent)) {
                    // Removing through the iterator evicts this entry from the OkHttp cache.
                    remove()
                }
            }
        }
    }
}
