package com.ixtetia.employeeaddress

import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
@InstallIn(SingletonComponent::class)
internal class GoogleModule() {

    @Provides
    fun provideGoogleWebService(): GoogleWebService = Retrofit.Builder()
        .apply {
            // Base URL only; endpoint paths in GoogleWebService start with a slash. The setting
            // google.maps.url names another geocoding server (the backend stand-in under test).
            baseUrl(System.getProperty("google.maps.url", "https://maps.googleapis.com"))
            addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        }
        .build()
        .create(GoogleWebService::class.java)

}
