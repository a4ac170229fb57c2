package com.ixtetia.timeclock

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Used by the by viewModels() Kotlin property delegate
 * to try to access the default ViewModelProvider Factory from the
 * host, then from the fragment itself
 */
internal class ViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            // A null owner factory falls back to the fragment's own default factory.
            owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            // Owners without default factory support also use the fragment's default factory.
            fragment.defaultViewModelProviderFactory
        }
    }
}
