package com.ixtetia.loader

import androidx.lifecycle.LiveData

/**
 * Represents the Activity loader view. Should be managed via Activity's lifecycle.
 */

interface ActivityLoader {
    /**
     * Observe the activity loader
     * [liveData] livedata param
     */
    infix fun observe(liveData: LiveData<Boolean>)
    /**
     * Sets whether the view should be shown or not
     *
     * [show] 'true' to show view, 'false' to hide it
     */
    fun set(show: Boolean)
}
