package com.ixtetia.loader

/**
 * Provides the activity loader to a fragment
 */
interface LoaderFragment {
    /**
     * Exposes only the activity loader, with no dialog variant.
     */
    val loader: ActivityLoader
}
