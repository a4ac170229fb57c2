package com.ixtetia.timeclock

import androidx.fragment.app.Fragment

/**
 * Used by the by viewModels() Kotlin property delegate
 * to supply the [Fragment] itself as the ViewModelStoreOwner
 */
internal class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment each time; it is never copied or wrapped.
     */
    override fun invoke(): Fragment = fragment
}
