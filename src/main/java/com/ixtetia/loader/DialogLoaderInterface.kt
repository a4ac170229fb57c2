package com.ixtetia.loader

/**
 * Represents Dialog loader with interface
 */
interface DialogLoaderInterface {
    /**
     * Narrowed by LoaderDialogFragment, which also supplies the view to toggle.
     */
    val loader: DialogLoader
}
