/*
 * Fragment base that borrows the loader and navigation handler from its BaseActivity host, shows
 * snackbar messages tinted by type, and refreshes the navigation icon on each resume using the
 * host's offline flag. Subclasses override the open hooks and the navigation flags.
 */
package com.ixtetia.base.classes

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ixtetia.base.R
import com.ixtetia.enums.MessageType
import com.ixtetia.loader.ActivityLoader
import com.ixtetia.loader.LoaderFragment
import com.ixtetia.navigation.navigationhandler.NavigationFragment
import com.ixtetia.navigation.navigationhandler.NavigationHandler
import com.google.android.material.snackbar.Snackbar

open class BaseFragment :
    Fragment(),
    LoaderFragment,
    NavigationFragment {

    override val loader: ActivityLoader
        get() = (baseActivity?.loader ?: throw IllegalArgumentException("Required value was null."))

    override val navigationHandler: NavigationHandler?
        get() = baseActivity?.navigationHandler

    override val navigationIcon: Int? = null

    override var shouldOverrideNavigationPressed: Boolean = false

    override var shouldOverrideDrawerState: Boolean = false

    override var shouldOverrideOnBackPressed: Boolean = false

    val baseActivity: BaseActivity?
        get() = activity as? BaseActivity

    open fun showMessage(
        message: String,
        type: MessageType = MessageType.NEUTRAL
    ) {
        // This guard keeps requireView() from throwing when the view is gone or the fragment is
        // detached.
        if (view == null || !isAdded) return
        val snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
        // Tint the snackbar background by message type
        when (type) {
            // Only NEUTRAL, POSITIVE and NEGATIVE change the color; any other type keeps the
            // default snackbar background.
            MessageType.NEUTRAL -> snackbar.view.setBackgroundColor(ContextCompat.getColor(snackbar.context, R.color.colorPrimary))
            MessageType.POSITIVE -> snackbar.view.setBackgroundColor(ContextCompat.getColor(snackbar.context, R.color.ixtetia_green_1))
            MessageType.NEGATIVE -> snackbar.view.setBackgroundColor(ContextCompat.getColor(snackbar.context, R.color.ixtetia_red_1))
            else -> {}
        }
        snackbar.show()
    }

    override fun onResume() {
        super.onResume()
        // The offline flag counts as false when there is no BaseActivity host.
        updateNavigationIcon(requireContext(), baseActivity?.isOfflineModeActivated == true)
    }

    open fun onAnnouncementsBadgeUpdated() {}

    open fun onRetryClicked() {}

    open fun onOfflineClicked() {}
}
