/*
 * Provides the dialog helper interface in the app-wide Hilt component, wrapping the shared
 * SimpleDialogBuilder; being unscoped, each injection gets a new wrapper.
 */
package com.ixtetia.customfields

import com.ixtetia.dialoghelper.SimpleDialogBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class CustomFieldHelperModule {

    @Provides
    fun provideCustomFieldDialogHelper(simpleDialogBuilder: SimpleDialogBuilder): CustomFieldDialogHelper {
        return CustomFieldDialogHelperImpl(simpleDialogBuilder)
    }
}
