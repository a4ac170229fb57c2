/*
 * Wraps a value with a loading, success or error status; only the error factory sets a message,
 * and the other two leave it null.
 */
package com.ixtetia.models

data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    enum class Status {SUCCESS, ERROR, LOADING}

    companion object {
        /**
         * data defaults to null, so loading() can be called without an argument.
         */
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)

        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }
    }
}
