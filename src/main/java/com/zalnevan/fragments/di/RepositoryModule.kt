/*
 * Binds the announcement details and dashboard repository interfaces. The announcement repository
 * carries the name repositoryModule, so injection sites need the same @Named qualifier to receive
 * it. The dashboard binding hands out whatever DashboardRepositoryImpl Hilt injects, with no scope
 * of its own.
 */
package com.zalnevan.fragments.di

import com.zalnevan.fragments.announcements.details.AnnouncementDetailsRepository
import com.zalnevan.fragments.announcements.details.IAnnouncementDetailsRepository
import com.zalnevan.fragments.dashboard.DashboardRepository
import com.zalnevan.fragments.dashboard.DashboardRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {

    @Provides
    @Named("repositoryModule")
    fun provideAnnouncementDetailsRepository(): IAnnouncementDetailsRepository = AnnouncementDetailsRepository()

    @Provides
    fun provideDashboardRepository(dashboardRepositoryImpl: DashboardRepositoryImpl): DashboardRepository = dashboardRepositoryImpl
}
