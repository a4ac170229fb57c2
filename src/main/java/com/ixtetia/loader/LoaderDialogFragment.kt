/*
 * Supplies a DialogLoader and the mutable view whose visibility Loader toggles.
 */
package com.ixtetia.loader

import android.view.View

interface LoaderDialogFragment : DialogLoaderInterface {
    override val loader: DialogLoader
    var loaderView: View?
}
