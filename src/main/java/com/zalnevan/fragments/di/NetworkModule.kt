/*
 * Assembles the HTTP stack behind WebService. An OkHttp client with interceptors and a disk cache
 * is wrapped by Retrofit with scalar, Moshi and RxJava 2 support, and Retrofit then generates the
 * WebService implementation. The Retrofit, client and interceptor providers are singletons, so
 * every WebService user shares one connection pool and one cache.
 */
package com.zalnevan.fragments.di

import android.content.Context
import android.net.ConnectivityManager
import com.ixtetia.networking.NetworkInterceptor
import com.ixtetia.networking.WebService
import com.zalnevan.fragments.network.CacheInterceptor
import com.readystatesoftware.chuck.ChuckInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    /**
     * Retrofit tries converter factories in the order added, so the scalars converter claims
     * String and primitive bodies before Moshi is asked. Swapping the two would let Moshi take
     * those types too.
     */
    @Provides
    @Singleton
    fun provideRetrofit(
            okHttpClient: OkHttpClient,
            moshi: Moshi
    ): Retrofit = Retrofit.Builder()
            .baseUrl("http://localhost")
            .client(okHttpClient)
            .addConverterFactory(
                    ScalarsConverterFactory.create()
            )
            .addConverterFactory(
                    MoshiConverterFactory.create(moshi)
            )
            .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.create()
            )
            .build()

    /**
     * Application interceptors run once per call, in the order added: the network interceptor,
     * then logging. The cache interceptor is a network interceptor, so it runs only for requests
     * that actually reach the server, not for responses served from the 10 MiB (10,485,760 byte)
     * cache in cacheDir/http-cache.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(
            networkInterceptor: com.ixtetia.networking.NetworkInterceptor,
            loggingInterceptor: HttpLoggingInterceptor,
            chuckInterceptor: ChuckInterceptor,
            cacheInterceptor: CacheInterceptor,
            @ApplicationContext context: Context
    ): OkHttpClient =
            OkHttpClient.Builder()
                    .addInterceptor(networkInterceptor)
                    .addInterceptor(loggingInterceptor)
                    .addNetworkInterceptor(cacheInterceptor)
                    .cache(Cache(File(context.cacheDir, "http-cache"), 10L * 1024 * 1024))
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build()
                    .apply {
                        // Raises the per-host limit on concurrent calls from OkHttp's default of 5
                        // to 10. The dispatcher belongs to this client, so the limit covers every
                        // call made through it.
                        dispatcher.maxRequestsPerHost = 10
                    }

    @Provides
    @Singleton
    fun provideLoggingInterceptor() = HttpLoggingInterceptor().apply {
        // At level NONE, the interceptor passes traffic through without logging anything.
        level = HttpLoggingInterceptor.Level.NONE
    }

    @Provides
    @Singleton
    fun provideCacheInterceptor() = CacheInterceptor(WebService::class)

    @Provides
    @Singleton
    fun provideChuckInterceptor(@ApplicationContext context: Context) =
            ChuckInterceptor(context)

    @Provides
    @Singleton
    fun provideConnectivityManager(@ApplicationContext context: Context) = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Retrofit generates the WebService implementation from its annotated interface, using the
     * client and converters configured above.
     */
    @Provides
    @Singleton
    fun provideWebService(retrofit: Retrofit): WebService =
            retrofit.create(WebService::class.java)

    fun providesMoshi(): Moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

}
