package com.ixtetia.networking

import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.dtos.ListDto
import com.ixtetia.models.parseFor
import dh.z
import fc.f_2
import fc.h
import fc.j_2
import fc.l_2
import rb.m_2
import timber.log.a_2
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

object NetworkExtensions {

    // region ==================== parseFor ====================

    /**
     * Maps each [z] of type [T] to a [NetworkStateHandler]: a successful response with a body
     * becomes [NetworkStateHandler.Success], any other response is parsed for [action] and [item],
     * and errors of the stream are logged and turned into [NetworkStateHandler.Error]
     *
     * @param [T] The type of wrapped [z] value
     * @param [action] the request action being performed
     * @param [item] passed along with [action] to the error parser
     * @return the parsed [NetworkStateHandler] wrapped as [m_2]
     */
    fun <T> m_2<z<T>>.parseResultFor(action: NetworkRequestAction, item: String): m_2<NetworkStateHandler<T>> =
            l_2<NetworkStateHandler<T>>(j_2<z<T>, NetworkStateHandler<T>>(this) {
                // Both checks are needed: a non-null b alone is not enough, and when a() does not
                // hold the response goes to parseFor even if b is set.
                if(it.b != null && it.a()) {
                    NetworkStateHandler.Success(it.b as T)
                } else {
                    NetworkStateHandler.Error(it.parseFor(action, item))
                }
            }) { e ->
                a_2.b(e)
                // SocketTimeoutException and TimeoutException share one case so both map to
                // REQUEST_TIMEOUT. The UnknownHostException message is passed on as it is and may
                // be null. Any other exception gets the default NetworkError().
                val error = when(e) {
                    is SocketTimeoutException,
                    is TimeoutException -> NetworkError(NetworkErrorTitle.REQUEST_TIMEOUT, "Request timed out")
                    is UnknownHostException -> NetworkError(NetworkErrorTitle.NO_INTERNET_CONNECTIVITY, e.message)
                    else -> NetworkError()
                }

                NetworkStateHandler.Error(error)
            }

    // endregion

    // region ==================== flatMap ====================

    fun <T, R> NetworkStateHandler<T>.flatMap(transform: (T) -> NetworkStateHandler<R>): NetworkStateHandler<R> =
            when(this) {
                is NetworkStateHandler.Error -> this
                is NetworkStateHandler.Success -> transform(this.data)
            }

    /**
     * transform runs only for Success. An Error is forwarded with the same error and transform is
     * never called, so it never sees a failure.
     */
    fun <T, R> m_2<NetworkStateHandler<T>>.flatMapResult(transform: (T) -> m_2<NetworkStateHandler<R>>): m_2<NetworkStateHandler<R>> =
            h<NetworkStateHandler<T>, NetworkStateHandler<R>>(this) {
                when(it) {
                    is NetworkStateHandler.Success -> transform(it.data)
                    is NetworkStateHandler.Error -> m_2.e(NetworkStateHandler.Error(it.error))
                }
            }

    /**
     * Only a Success has its ListDto replaced by its items. An Error passes through unchanged.
     */
    inline fun <reified T> m_2<NetworkStateHandler<ListDto<T>>>.flattenListDto() : m_2<NetworkStateHandler<List<T>>> =
            mapResult { it.items }

    // endregion

    // region ==================== map ====================

    fun <T, R> NetworkStateHandler<T>.map(transform: (T) -> R): NetworkStateHandler<R> =
            when(this) {
                is NetworkStateHandler.Error -> this
                is NetworkStateHandler.Success -> NetworkStateHandler.Success(transform(this.data))
            }

    /**
     * Only Success data is transformed. An Error is returned as it is, with its error kept.
     */
    fun <T, R> m_2<NetworkStateHandler<T>>.mapResult(transform: (T) -> R): m_2<NetworkStateHandler<R>> =
            j_2<NetworkStateHandler<T>, NetworkStateHandler<R>>(this) {
                when(it) {
                    is NetworkStateHandler.Success -> NetworkStateHandler.Success(transform(it.data)) as NetworkStateHandler<R>
                    is NetworkStateHandler.Error -> it
                }
            }

    /**
     * The callback runs for Success items only. It returns Unit, so the item type stays T.
     */
    fun <T> m_2<NetworkStateHandler<T>>.onResultSuccess(transform: (T) -> Unit): m_2<NetworkStateHandler<T>> =
        f_2<NetworkStateHandler<T>>(this) {
            when(it) {
                is NetworkStateHandler.Success -> transform(it.data)
                is NetworkStateHandler.Error -> { }
            }
        }

    /**
     * The callback runs for Error items only and receives just the NetworkError.
     */
    fun <T> m_2<NetworkStateHandler<T>>.onResultFailure(transform: (NetworkError) -> Unit): m_2<NetworkStateHandler<T>> =
        f_2<NetworkStateHandler<T>>(this) {
            when(it) {
                is NetworkStateHandler.Error -> transform(it.error)
                is NetworkStateHandler.Success -> { }
            }
        }

    // endregion
}
