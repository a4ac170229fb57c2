/*
 * Hilt module in the singleton component that supplies app-wide dependencies: preferences, the
 * database helper, the announcement repository, build info and the token decoder. Preferences and
 * DatabaseHelper both receive the same EventLogger. The Fetch and RxFetch providers are unscoped
 * and hand out the library's default instances, which only work after App.initFetch has set their
 * configuration.
 */
package com.ixtetia

import android.content.Context
import com.ixtetia.common.components.AuthTokenDecoder
import com.ixtetia.database.DatabaseHelper
import com.ixtetia.datacache.IPreference
import com.ixtetia.datacache.Preferences
import com.ixtetia.logging.EventLogger
import com.zalnevan.fragments.announcements.details.AnnouncementDetailsRepository
import com.zalnevan.fragments.announcements.details.IAnnouncementDetailsRepository
import com.zalnevan.fragments.di.IBuildConfig
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2rx.RxFetch
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    @Singleton
    @Provides
    fun providePreferences(
        @ApplicationContext context: Context,
        eventLogger: EventLogger
    ): IPreference {
        return Preferences(context, eventLogger)
    }

    @Singleton
    @Provides
    fun provideDatabaseHelper(
        @ApplicationContext context: Context,
        eventLogger: EventLogger
    ): DatabaseHelper {
        return DatabaseHelper(context = context, eventLogger = eventLogger)
    }

    @Singleton
    @Provides
    fun provideAnnouncementDetailsRepository(): IAnnouncementDetailsRepository {
        return AnnouncementDetailsRepository()
    }

    @Provides
    fun provideFetch(): Fetch {
        return Fetch.getDefaultInstance()
    }

    /**
     * The Rx face of the same default Fetch configuration, for the attachment downloads.
     */
    @Provides
    fun provideRxFetch(): RxFetch {
        return RxFetch.getDefaultRxInstance()
    }

    @Singleton
    @Provides
    fun provideApplicationBuildConfig(@ApplicationContext context: Context): IBuildConfig {
        return BuildConfigImpl(context)
    }

    @Singleton
    @Provides
    fun provideAuthTokenDecoder(): AuthTokenDecoder {
        // AuthTokenDecoder is a Kotlin object, so the object itself is returned.
        return AuthTokenDecoder
    }
}
