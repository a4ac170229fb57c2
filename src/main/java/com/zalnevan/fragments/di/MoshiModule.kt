/*
 * Builds the JSON parsers for the app. The provider named emptyMoshi yields an unscoped Moshi with
 * only built-in adapters. The unnamed singleton Moshi registers the two custom-field adapters
 * ahead of the Kotlin reflection factory. Moshi consults added adapters in order, so the
 * custom-field adapters win over reflection for the types they handle.
 */
package com.zalnevan.fragments.di

import com.zalnevan.fragments.utils.customfields.CustomFieldJsonAdapter
import com.zalnevan.fragments.utils.customfields.TimesheetCustomFieldJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class MoshiModule {

    @Provides
    @Named("emptyMoshi")
    fun provideEmptyMoshi() = Moshi.Builder().build()

    @Provides
    fun provideKotlinJsonAdapterFactory() = KotlinJsonAdapterFactory()

    @Provides
    @Singleton
    fun provideMoshi(
            timesheetCustomFieldJsonAdapter: TimesheetCustomFieldJsonAdapter,
            customFieldJsonAdapter: CustomFieldJsonAdapter,
            kotlinJsonAdapterFactory: KotlinJsonAdapterFactory
    ): Moshi = Moshi.Builder()
            .add(timesheetCustomFieldJsonAdapter)
            .add(customFieldJsonAdapter)
            .add(kotlinJsonAdapterFactory)
            .build()

}
