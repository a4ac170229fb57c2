package com.ixtetia.customfields

import com.ixtetia.dialoghelper.SimpleDialogBuilder

class CustomFieldHelperModule {

    /**
     * Binds the interface to the delegating implementation and builds a new instance on every
     * call.
     */
    fun provideCustomFieldDialogHelper(simpleDialogBuilder: SimpleDialogBuilder): CustomFieldDialogHelper {
        return CustomFieldDialogHelperImpl(simpleDialogBuilder)
    }
}
