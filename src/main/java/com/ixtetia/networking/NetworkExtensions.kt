package com.ixtetia.networking

import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.dtos.ListDto
import com.ixtetia.models.parseFor
import io.reactivex.Single
import retrofit2.Response
import timber.log.Timber
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

object NetworkExtensions {

    // region ==================== parseFor ====================

    /**
     * Maps each [Response] of type [T] to a [NetworkStateHandler]: a successful response with a body
     * becomes [NetworkStateHandler.Success], any other response is parsed for [action] and [item],
     * and errors of the stream are logged and turned into [NetworkStateHandler.Error]
     *
     * @param [T] The type of wrapped [Response] value
     * @param [action] the request action being performed
     * @param [item] passed along with [action] to the error parser
     * @return the parsed [NetworkStateHandler] wrapped as [Single]
     */
    fun <T> Single<Response<T>>.parseResultFor(action: NetworkRequestAction, item: String): Single<NetworkStateHandler<T>> =
            this.map<NetworkStateHandler<T>> {
                // Both checks are needed: a non-null body alone is not enough, and when
                // isSuccessful does not hold the response goes to parseFor even if a body is set.
                if(it.body() != null && it.isSuccessful) {
                    NetworkStateHandler.Success(it.body() as T)
                } else {
                    NetworkStateHandler.Error(it.parseFor(action, item))
                }
            }.onErrorReturn { e -> toErrorState(e) }

    /**
     * The error branch of [parseResultFor]: logs the throwable and maps it to an Error.
     */
    @JvmStatic
    fun toErrorState(e: Throwable): NetworkStateHandler<Nothing> {
        Timber.e(e)
        // SocketTimeoutException and TimeoutException share one case so both map to
        // REQUEST_TIMEOUT. The UnknownHostException message is passed on as it is and may
        // be null. Any other exception gets the default NetworkError().
        val error = when(e) {
            is SocketTimeoutException,
            is TimeoutException -> NetworkError(NetworkErrorTitle.REQUEST_TIMEOUT, "Request timed out")
            is UnknownHostException -> NetworkError(NetworkErrorTitle.NO_INTERNET_CONNECTIVITY, e.message)
            else -> NetworkError()
        }

        return NetworkStateHandler.Error(error)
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
    fun <T, R> Single<NetworkStateHandler<T>>.flatMapResult(transform: (T) -> Single<NetworkStateHandler<R>>): Single<NetworkStateHandler<R>> =
            this.flatMap<NetworkStateHandler<R>> {
                when(it) {
                    is NetworkStateHandler.Success -> transform(it.data)
                    is NetworkStateHandler.Error -> Single.just(NetworkStateHandler.Error(it.error))
                }
            }

    /**
     * Only a Success has its ListDto replaced by its items. An Error passes through unchanged.
     */
    inline fun <reified T> Single<NetworkStateHandler<ListDto<T>>>.flattenListDto() : Single<NetworkStateHandler<List<T>>> =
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
    fun <T, R> Single<NetworkStateHandler<T>>.mapResult(transform: (T) -> R): Single<NetworkStateHandler<R>> =
            this.map<NetworkStateHandler<R>> {
                when(it) {
                    is NetworkStateHandler.Success -> NetworkStateHandler.Success(transform(it.data))
                    is NetworkStateHandler.Error -> it
                }
            }

    /**
     * The callback runs for Success items only. It returns Unit, so the item type stays T.
     */
    fun <T> Single<NetworkStateHandler<T>>.onResultSuccess(transform: (T) -> Unit): Single<NetworkStateHandler<T>> =
        this.doOnSuccess {
            when(it) {
                is NetworkStateHandler.Success -> transform(it.data)
                is NetworkStateHandler.Error -> { }
            }
        }

    /**
     * The callback runs for Error items only and receives just the NetworkError.
     */
    fun <T> Single<NetworkStateHandler<T>>.onResultFailure(transform: (NetworkError) -> Unit): Single<NetworkStateHandler<T>> =
        this.doOnSuccess {
            when(it) {
                is NetworkStateHandler.Error -> transform(it.error)
                is NetworkStateHandler.Success -> { }
            }
        }

    // endregion
}
