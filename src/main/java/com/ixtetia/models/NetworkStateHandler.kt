package com.ixtetia.models

/**
 * A sealed class to represent the state of a network request.
 * It can be either [Success] with a result of type [T] or [Error] with a [NetworkError].
 * This class encapsulates the result of network operations to handle success and failure cases.
 *
 * @param T The type of data returned in case of success.
 */
sealed class NetworkStateHandler<out T> {

    /**
     * Represents a successful network operation.
     * @property data The data returned from the successful network request.
     */
    data class Success<T>(val data: T) : NetworkStateHandler<T>()

    /**
     * Represents an error during a network operation.
     * @property error The error that occurred during the network operation.
     */
    data class Error(val error: NetworkError) : NetworkStateHandler<Nothing>()

    /**
     * Returns the data if the state is [Success]. If the state is [Error], it throws [error],
     * or a [RuntimeException] if none is given.
     * @param error The exception to throw in case of an [Error] state.
     */
    fun getOrError(error: Exception? = null): T = when (this) {
        is Success -> data
        is Error -> throw error ?: RuntimeException()
    }

    /**
     * Returns the data if the state is [Success]. If the state is [Error], it returns null.
     * @return The data of type [T], or null if the state is [Error].
     */
    fun getOrNull(): T? = when (this) {
        is Success -> data
        is Error -> null
    }

    /**
     * Executes the provided [action] block if the state is [Error].
     * @param action The block of code to execute when the state is [Error].
     * @return The current [NetworkStateHandler] instance, allowing for chained actions.
     */
    fun onError(action: (NetworkError) -> Unit): NetworkStateHandler<T> {
        // Only the Error state runs the block. A Success passes through untouched, so when
        // onSuccess and onError are chained, exactly one of them fires.
        if (this is Error) {
            action(error)
        }
        // Returns this unchanged. T is declared out and Error is NetworkStateHandler<Nothing>, so
        // both states keep the caller's type.
        return this
    }

    /**
     * Executes the provided [action] block if the state is [Success].
     * @param action The block of code to execute when the state is [Success].
     * @return The current [NetworkStateHandler] instance, allowing for chained actions.
     */
    fun onSuccess(action: (T) -> Unit): NetworkStateHandler<T> {
        // Only the Success state runs the block; an Error is returned as is.
        if (this is Success) {
            action(data)
        }
        // Returning the same instance lets an onError call follow in the same chain.
        return this
    }

    /**
     * Returns a string representation of the current state, either "Success(data)" or "Error(error)".
     * @return A string describing the current state.
     */
    override fun toString(): String = when (this) {
        is Success -> "Success($data)"
        is Error -> "Error($error)"
    }
}
