package com.ixtetia.datacache

import com.ixtetia.connectivity.ConnectivityService
import com.ixtetia.database.DatabaseService
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.networking.NetworkInterface
import com.ixtetia.networking.WebService
import com.ixtetia.quicklinks.helpers.QuickLinksInterface

/**
 * Each call builds a new instance, so the caller must arrange any sharing.
 */
class DataCacheModule {
    fun provideEventService(
        databaseService: DatabaseService,
        webService: WebService,
        baseSchedulerProvider: BaseSchedulerProvider
    ): EventService =
        EventServiceImpl(databaseService, webService, baseSchedulerProvider)

    fun provideNetworkInterface(
        preferences: IPreference,
        eventLogger: EventLogger
    ): NetworkInterface =
        NetworkInterfaceImpl(preferences, eventLogger)

    /**
     * SyncService needs an EventService, so provideEventService has to be resolved first.
     */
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

    fun provideQuickLinksInterface(
        preferences: IPreference
    ): QuickLinksInterface = QuickLinksInterfaceImpl(preferences)
}
