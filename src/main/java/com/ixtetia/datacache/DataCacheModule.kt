/*
 * Tells Hilt how to build the data-cache services for the singleton component, binding each
 * interface to its Impl class with the dependencies that class asks for. None of the providers is
 * scoped, so each injection point gets a new instance. For example, SyncServiceImpl receives its
 * own EventService built by provideEventService.
 */
package com.ixtetia.datacache

import com.ixtetia.connectivity.ConnectivityService
import com.ixtetia.database.DatabaseService
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.networking.NetworkInterface
import com.ixtetia.networking.WebService
import com.ixtetia.quicklinks.helpers.QuickLinksInterface
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class DataCacheModule {
    @Provides
    fun provideEventService(
        databaseService: DatabaseService,
        webService: WebService,
        baseSchedulerProvider: BaseSchedulerProvider
    ): EventService =
        EventServiceImpl(databaseService, webService, baseSchedulerProvider)

    /**
     * NetworkInterfaceImpl and QuickLinksInterfaceImpl both read from the injected IPreference.
     */
    @Provides
    fun provideNetworkInterface(
        preferences: IPreference,
        eventLogger: EventLogger
    ): NetworkInterface =
        NetworkInterfaceImpl(preferences, eventLogger)

    @Provides
    fun provideSyncService(
        databaseService: DatabaseService,
        eventService: EventService,
        connectivityService: ConnectivityService,
        schedulerProvider: BaseSchedulerProvider
    ): SyncService = SyncServiceImpl(
        databaseService,
        eventService,
        connectivityService,
        schedulerProvider
    )

    @Provides
    fun provideQuickLinksInterface(
        preferences: IPreference
    ): QuickLinksInterface = QuickLinksInterfaceImpl(preferences)
}
