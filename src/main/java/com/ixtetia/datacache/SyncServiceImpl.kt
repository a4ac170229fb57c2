/*
 * Runs a sync and reports its progress as a stream of SyncState values. sync() cancels earlier
 * work and announces SyncStarted, then checks connectivity and batch-uploads events if the events
 * table has rows, or only checks connectivity if it is empty. Both paths push their outcome into
 * one shared subject, so streams returned by earlier calls also see later calls' states.
 */
package com.ixtetia.datacache

import com.ixtetia.connectivity.ConnectivityService
import com.ixtetia.datacache.SyncService.SyncState
import com.ixtetia.database.DatabaseService
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.models.NetworkStateHandler
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class SyncServiceImpl(
    private val databaseService: DatabaseService,
    private val eventService: EventService,
    private val connectivityService: ConnectivityService,
    private val schedulerProvider: BaseSchedulerProvider
) : SyncService {

    /**
     * Holds the subscription of the current sync; it is cleared at the start of each sync() so a
     * newer call cancels an older request still in flight.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * A PublishSubject replays nothing, so a caller only receives states emitted after it
     * subscribes; SyncStarted is emitted inside sync() and also begins the stream sync() returns.
     */
    private val _syncState = PublishSubject.create<SyncState>()

    private fun clearDisposable() = compositeDisposable.clear()

    /**
     * Upstream work such as the connectivity check and upload runs on the io scheduler, while
     * subscribeBy callbacks, and so the subject emissions they make, run on the main scheduler.
     */
    private fun <T: Any?> Single<T>.useDefaultProviders(

    ): Single<T> = subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.main())

    /**
     * Emits Syncing once per subscription, before the upstream request starts.
     */
    private fun <T: Any?> Single<T>.syncing(

    ) : Single<T> = doOnSubscribe {
        _syncState.onNext(SyncState.Syncing)
    }

    private fun prepareForSync() {
        Timber.d("Preparing Sync ")
        clearDisposable()
        _syncState.onNext(SyncState.SyncStarted)
    }

    /**
     * Used when no events are stored: nothing needs uploading, so a successful connectivity check
     * alone counts as SyncSuccess.
     */
    private fun restartInOnlineMode() {
        Timber.d("Attempting to make a network connection to server")

        // syncing() sits before subscribeOn here, so Syncing is emitted on the io scheduler rather
        // than on the calling thread.
        val disposable = connectivityService.isConnected()
            .syncing()
            .useDefaultProviders()
            .subscribeBy(
                onSuccess = {
                    Timber.d("Offline TimeClock Sync: ConnectionState $it")
                    if (it) {
                        _syncState.onNext(SyncState.SyncSuccess)
                    } else {
                        _syncState.onNext(SyncState.SyncError.Error("Internet Connection Required"))
                    }
                },
                onError = {
                    Timber.e(it)
                    _syncState.onNext(SyncState.SyncError.Error(it.message))
                }
            )

        compositeDisposable.add(disposable)
    }

    private fun attemptSync() {
        Timber.d("Attempting to sync Offline TimeClock Data")

        var error: NetworkError
        val disposable = connectivityService.isConnected()
            .syncing()
            .flatMap {
                Timber.d("Offline TimeClock Sync: ConnectionState $it")
                // Only a true connection result leads to the upload; false short-circuits to an
                // Error result so both branches yield the same response type for subscribeBy.
                if (it) {
                    Timber.d("Offline TimeClock Sync: Attempting batch upload of events")
                    eventService.batchUploadEvents()
                } else {
                    Timber.d("Offline TimeClock Sync: Not connected to internet")
                    error = NetworkError(NetworkErrorTitle.ERROR, "Internet Connection Required")
                    Single.just(NetworkStateHandler.Error(error))
                }
            }
            .useDefaultProviders()
            .subscribeBy(
                onSuccess = { response ->
                    if (response is NetworkStateHandler.Error) {
                        Timber.d("Offline TimeClock Sync Error: ${response.error}")

                        // An UNAUTHORISED title maps to Reauthenticate rather than a message
                        // error; any other title, e.g. ERROR from the offline branch above,
                        // becomes SyncError.Error with its message.
                        if (response.error.title == NetworkErrorTitle.UNAUTHORISED) {
                            Timber.d("Offline TimeClock Sync Error: Reauthenticating")
                            _syncState.onNext(SyncState.SyncError.Reauthenticate)
                        } else {
                            Timber.d("Offline TimeClock Sync Error: ${response.error.message}")
                            _syncState.onNext(SyncState.SyncError.Error(response.error.message))
                        }
                    }

                    if (response is NetworkStateHandler.Success) {
                        // A response that is neither Error nor Success emits no state, leaving
                        // subscribers at Syncing.
                        Timber.d("Offline TimeClock Sync Success")
                        _syncState.onNext(SyncState.SyncSuccess)
                    }

                },
                onError = {
                    Timber.e(it)
                    _syncState.onNext(SyncState.SyncError.Error(it.message))
                }
            )

        compositeDisposable.add(disposable)
    }

    private fun isEventsTableEmpty() = databaseService.isEventsTableEmpty()

    /**
     * The subject is never completed, so the returned stream does not terminate on its own;
     * callers must dispose it once they see a final state.
     */
    override fun sync(): Observable<SyncState> {
        prepareForSync()

        if (!isEventsTableEmpty()) {
            attemptSync()
        } else {
            restartInOnlineMode()
        }

        return _syncState.startWith(SyncState.SyncStarted)
    }
}
