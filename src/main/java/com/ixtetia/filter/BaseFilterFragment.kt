/*
 * Lets subclasses add a fresh FilterFragment as a child under its tag. The guard skips the commit
 * when detached or after state is saved, where committing would throw.
 */
package com.ixtetia.filter

import androidx.fragment.app.commit
import com.ixtetia.base.classes.BaseFragment

open class BaseFilterFragment : BaseFragment() {

    fun showFilterFragment() {
        if (isAdded && !isStateSaved) {
            childFragmentManager.commit {
                val dialog = FilterFragment.newInstance()
                add(dialog, FilterFragment.TAG)
            }
        }
    }

}
