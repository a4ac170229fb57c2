/*
 * Exposes UserContextImpl under both the read-only UserContext type and the MutableUserContext
 * type. Each binding is cached as a singleton after its first injection.
 */
package com.zalnevan.fragments.di

import com.ixtetia.models.UserContextImpl
import com.ixtetia.models.interfaces.MutableUserContext
import com.ixtetia.models.interfaces.UserContext
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class UserModule {

    @Provides
    @Singleton
    fun provideUserContext(userContextImpl: UserContextImpl): UserContext = userContextImpl

    @Provides
    @Singleton
    fun provideMutableUserContext(userContextImpl: UserContextImpl): MutableUserContext = userContextImpl
}
