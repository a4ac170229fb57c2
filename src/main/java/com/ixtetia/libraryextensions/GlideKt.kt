/*
 * Lets a caller react to a Glide load with two lambdas, one for success and one for failure. It
 * does this by attaching a RequestListener to the same builder and returning that builder so the
 * chain can continue.
 */
package com.ixtetia.libraryextensions

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

fun <T> RequestBuilder<T>.doOnComplete(
    onSuccess: (T) -> Boolean = { false },
    onFailure: (GlideException?) -> Boolean = { false }
): RequestBuilder<T> {
    this.listener(object : RequestListener<T> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<T>,
            isFirstResource: Boolean
        ): Boolean {
            // A true result marks the event as handled, so Glide does not pass it on to the
            // target. Both defaults return false.
            return onFailure(e)
        }

        override fun onResourceReady(
            resource: T & Any,
            model: Any,
            target: Target<T>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return onSuccess(resource)
        }
    })
    return this
}
