package com.ixtetia.timeclock

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Used by the by viewModels() Kotlin property delegate
 * to get the ViewModelStore of the lazily resolved owner
 */
internal class ViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    /**
     * Reading value resolves the lazy owner on first use, not at construction.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
