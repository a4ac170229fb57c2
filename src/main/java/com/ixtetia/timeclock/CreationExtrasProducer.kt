package com.ixtetia.timeclock

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Used by the by viewModels() Kotlin property delegate
 * to try to access the default CreationExtras from the
 * host.
 */
internal class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A non-null result from extrasProducer wins; null falls through to the owner's defaults.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        // Owners without default extras get CreationExtras.Empty instead of failing.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
