/*
 * Hilt-injected dialog fragment base that builds loaders from its host activity and offers empty
 * message and retry hooks for subclasses to override.
 */
package com.ixtetia.base.classes

import android.view.View
import com.ixtetia.enums.MessageType
import com.ixtetia.loader.DialogLoader
import com.ixtetia.loader.Loader
import com.ixtetia.loader.LoaderActivity
import com.ixtetia.loader.LoaderDialogFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class BaseDialogFragment :
    Hilt_BaseDialogFragment(),
    LoaderDialogFragment {

    /**
     * Throws when the fragment is detached or its host is not a LoaderActivity, whereas
     * baseActivity returns null in those cases.
     */
    private val loaderActivity: LoaderActivity
        get() = activity as LoaderActivity

    override val loader: DialogLoader
        get() = Loader(loaderActivity)

    override var loaderView: View? = null

    open fun showMessage(
        message: String,
        positive: MessageType
    ) {
    }

    open fun onRetryClicked() {}

    open fun onOfflineClicked() {}

    val baseActivity: BaseActivity?
        get() = activity as? BaseActivity
}
