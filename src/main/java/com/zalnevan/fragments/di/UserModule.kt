package com.zalnevan.fragments.di

import com.ixtetia.models.UserContextImpl
import com.ixtetia.models.interfaces.MutableUserContext
import com.ixtetia.models.interfaces.UserContext
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class UserModule {

    @Provides
    @Singleton
    fun provideUserContext(userContextImpl: UserContextImpl): UserContext = userContextImpl

    @Provides
    @Singleton
    fun provideMutableUserContext(userContextImpl: UserContextImpl): MutableUserContext = userContextImpl
}
