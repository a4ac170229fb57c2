/*
 * Supplies the scheduler provider for Rx code. The provider is unscoped, so each injection gets a
 * new SchedulerProvider.
 */
package com.zalnevan.fragments.di

import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.SchedulerProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class RxModule {

    @Provides
    fun provideSchedulerProvider(): BaseSchedulerProvider = SchedulerProvider()

}
