package com.zalnevan.fragments.di

import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.SchedulerProvider
import dagger.Module
import dagger.Provides

@Module
class RxModule {

    /**
     * Unscoped, so each injection gets a new provider.
     */
    @Provides
    fun provideSchedulerProvider(): BaseSchedulerProvider = SchedulerProvider()

}
