/*
 * Shows and hides loader views by setting their visibility to VISIBLE or GONE, serving both the
 * activity overlay and a dialog fragment's view. The overlay is captured once at construction,
 * while the dialog view is replaced on every observe or set call that takes a fragment. LiveData
 * updates are delivered with the activity as lifecycle owner.
 */
package com.ixtetia.loader

import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

internal class Loader(
    private val activity: LoaderActivity
) : ActivityLoader, DialogLoader {

    /**
     * Read once here, so a later change to loaderView is not seen; when null, every activity show
     * or hide does nothing.
     */
    private var activityLoader: FragmentContainerView? = activity.loaderView
    private var dialogLoader: View? = null
    private var dialogLiveData: LiveData<Boolean>? = null
    private var dialogObserver: Observer<Boolean>? = null

    override fun observe(liveData: LiveData<Boolean>) {
        // Each call adds another observer; earlier ones stay registered, unlike the dialog path.
        liveData.observe(activity) { show ->
            updateActivityLoader(show)
        }
    }

    override fun set(show: Boolean) {
        updateActivityLoader(show)
    }

    override fun observe(liveData: LiveData<Boolean>, fragment: LoaderDialogFragment) {
        // Only the latest dialog observer is kept, and it toggles the latest fragment's view.
        dialogLoader = fragment.loaderView
        dialogObserver?.let { old -> dialogLiveData?.removeObserver(old) }
        // The activity is the owner, so updates continue until the activity is destroyed or a
        // later dialog is observed, not until the fragment is.
        val observer = Observer<Boolean> { show ->
            updateDialogLoader(show)
        }
        liveData.observe(activity, observer)
        dialogLiveData = liveData
        dialogObserver = observer
    }

    override fun set(show: Boolean, fragment: LoaderDialogFragment) {
        // Any active dialog observer now also toggles this fragment's view, since both use
        // dialogLoader.
        dialogLoader = fragment.loaderView
        updateDialogLoader(show)
    }

    private fun updateActivityLoader(show: Boolean) {
        if (show) showActivityLoader() else hideActivityLoader()
    }

    private fun updateDialogLoader(show: Boolean) {
        if (show) showDialogLoader() else hideDialogLoader()
    }

    private fun showActivityLoader() {
        activityLoader?.visibility = View.VISIBLE
    }

    private fun hideActivityLoader() {
        activityLoader?.visibility = View.GONE
    }

    private fun showDialogLoader() {
        dialogLoader?.visibility = View.VISIBLE
    }

    private fun hideDialogLoader() {
        dialogLoader?.visibility = View.GONE
    }
}
