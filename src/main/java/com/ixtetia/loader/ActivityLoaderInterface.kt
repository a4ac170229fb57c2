/*
 * Exposes an ActivityLoader through one read-only property.
 */
package com.ixtetia.loader

interface ActivityLoaderInterface {
    val loader: ActivityLoader
}
