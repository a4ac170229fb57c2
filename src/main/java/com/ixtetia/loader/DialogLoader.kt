package com.ixtetia.loader

import androidx.lifecycle.LiveData

/**
 * Represents the Dialog loader. Should be managed via Activity's lifecycle.
 */
interface DialogLoader {
    /**
     * Observe the dialog loader
     * [liveData] livedata param
     * [fragment] parent fragment
     */
    fun observe(liveData: LiveData<Boolean>, fragment: LoaderDialogFragment)

    /**
     * Sets whether the view should be shown or not
     *
     * [show] 'true' to show view, 'false' to hide it
     */
    fun set(show: Boolean, fragment: LoaderDialogFragment)
}
