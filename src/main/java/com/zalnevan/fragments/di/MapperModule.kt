/*
 * Binds the user settings mapper and shift offer mapper interfaces to their implementations in the
 * singleton component. Neither provider is scoped, so Hilt builds a new mapper object on every
 * injection rather than sharing one.
 */
package com.zalnevan.fragments.di

import com.ixtetia.quicklinks.helpers.UserSettingsMapper
import com.ixtetia.quicklinks.helpers.UserSettingsMapperImpl
import com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers.ShiftOfferMapper
import com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers.ShiftOfferMapperImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class MapperModule {

    @Provides
    fun provideUserSettingsMapper(): UserSettingsMapper = UserSettingsMapperImpl()

    @Provides
    fun provideShiftOfferMapper(): ShiftOfferMapper = ShiftOfferMapperImpl()
}
