package com.ixtetia.loader

import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Loader interface for activity
 */
interface LoaderActivity : ActivityLoaderInterface, LifecycleOwner {
    /**
     * Lets Loader observe LiveData with the activity as the lifecycle owner.
     */
    override val lifecycle: Lifecycle
    override val loader: ActivityLoader
    /**
     * Null when the activity has no loader overlay; Loader then leaves it alone.
     */
    val loaderView: FragmentContainerView?
}
