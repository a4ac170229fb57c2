/*
 * Turns live download state into a screen state for a list of attachments. initialize gets a
 * listener from downloadService for the given attachments and subscribes to its subject. Each
 * state, after a 100 ms debounce, becomes a ViewState with items sorted by filename and a
 * pause-all or download-all choice. Actions on single items come back through onActionListener,
 * which calls rxFetch and reports the results to the stored listener. Every subscription goes into
 * one CompositeDisposable, which onCleared disposes. onResume, onPause and the group actions do
 * nothing until initialize has stored the listener.
 */
package com.zalnevan.fragments.attachments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.Attachment
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.NetworkError
import com.zalnevan.fragments.di.IBuildConfig
import com.zalnevan.fragments.utils.DownloadService
import com.zalnevan.fragments.utils.newRequest
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.NetworkType
import com.tonyodev.fetch2.Status
import com.tonyodev.fetch2rx.Convertible
import com.tonyodev.fetch2rx.RxFetch
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class AttachmentsViewModel @Inject constructor(
    private val baseSchedulerProvider: BaseSchedulerProvider,
    private val downloadService: DownloadService,
    private val eventLogger: EventLogger,
    private val rxFetch: RxFetch,
    private val buildConfig: IBuildConfig
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Stays null until the last step of initialize, so any `rxListener?.` call before then is
     * skipped.
     */
    private var rxListener: DownloadService.FetchListenerImpl? = null

    /**
     * This same object is passed to every AttachmentsItem that recreateItems creates, so each
     * item's buttons call back into this view model.
     */
    private val onActionListener = object : DownloadActionListener {
        // Subscribes to a download action and hands the resulting download back to the listener
        private fun update(observable: Convertible<Download>) {
            compositeDisposable.add(
                observable.flowable
                    .subscribeOn(baseSchedulerProvider.io())
                    .observeOn(baseSchedulerProvider.main())
                    .subscribeBy(
                    {
                        // On error the failure is logged and the listener re-reads its download
                        // data; on success the emitted download goes to onAdded on the main
                        // scheduler.
                        Timber.e(it)
                        rxListener?.refreshDownloadData()
                    },
                    defaultCompleteHandler()
                ) {
                    rxListener?.onAdded(it)
                }
            )
        }

        override fun onPauseDownload(id: Int) {
            update(rxFetch.pause(id))
        }

        override fun onRemoveDownload(id: Int) {
            update(rxFetch.remove(id))
        }

        override fun onRestartCancelledDownload(id: Int) {
            // If rxListener or its result is null the whole chain is skipped and nothing is
            // subscribed. Unlike update, results are observed on the io scheduler, so onAdded runs
            // off the main thread here.
            val restarted = rxListener?.restartFromCancelled(id)
            restarted?.flowable
                    ?.subscribeOn(baseSchedulerProvider.io())
                    ?.observeOn(baseSchedulerProvider.io())
                    ?.let {
                        it.subscribeBy(defaultErrorHandler(), defaultCompleteHandler()) { response ->
                            rxListener?.onAdded(response)
                            Timber.d(response.toString())
                        }
                    }
                    ?.let {
                        // The disposable is only kept when the chain above produced one.
                        compositeDisposable.add(it)
                    }
        }

        override fun onResumeDownload(id: Int) {
            update(rxFetch.resume(id))
        }

        override fun onRetryDownload(id: Int) {
            update(rxFetch.retry(id))
        }

        // The result of rxFetch.remove is chained into rxFetch.enqueue with a request rebuilt from
        // the old download, with wifiOnly forced to false. The final value is ignored here, and the
        // listener is not told directly.
        override fun onStopDownload(id: Int) {
            rxFetch.remove(id)
                    .flowable
                    .flatMap { oldDownload ->
                        return@flatMap rxFetch.enqueue(oldDownload.request.newRequest(wifiOnly = false))
                                .flowable
                    }
                    .subscribeOn(baseSchedulerProvider.io())
                    .observeOn(baseSchedulerProvider.io())
                    .let {
                        it.subscribeBy(defaultErrorHandler(), defaultCompleteHandler()) {}
                    }
                    .let {
                        compositeDisposable.add(it)
                    }
        }
    }

    /**
     * isLoading starts true and only turns false when the first debounced download state arrives.
     */
    data class ViewState(
            val isLoading: Boolean = true,
            val items: List<AttachmentsItem>,
            val canDelete: Boolean = false,
            val errorState: ErrorState = ErrorState.OK,
            val actionForAllState: ActionForAllState = ActionForAllState.DoNotShow
    ) {
        /**
         * DoNotShow is chosen when every download is completed; otherwise an Action carries the
         * button label and which group call to make.
         */
        sealed class ActionForAllState {
            data class Action(val displayName: String, val action: ActionForAll) : ActionForAllState()
            object DoNotShow : ActionForAllState()
        }

        sealed class ErrorState {
            data class Error(val networkError: NetworkError? = null, val errorMessage: String? = null)
                : ErrorState()

            object OK : ErrorState()
        }

        enum class ActionForAll {
            Download, Pause
        }
    }

    /**
     * Starts as loading with no items until initialize delivers a state.
     */
    private val _viewState = MutableLiveData(ViewState(items = listOf()))
    val viewState: LiveData<ViewState> = _viewState

    /**
     * Resumes the listener's group. Each download in the emitted list is passed to onResumed on
     * the main scheduler; completion is ignored.
     */
    private fun downloadAll() {
        rxListener?.resumeGroup()
                ?.subscribeOn(baseSchedulerProvider.io())
                ?.observeOn(baseSchedulerProvider.main())
                ?.let {
                    it.subscribeBy(defaultErrorHandler(), {}) { downloads ->
                        downloads.forEach { download ->
                            rxListener?.onResumed(download)
                        }
                    }
                }
                ?.let { compositeDisposable.add(it) }
    }

    /**
     * Mirrors downloadAll: pauses the group and passes each emitted download to onPaused.
     */
    private fun pauseAll() {
        rxListener?.pauseGroup()
                ?.subscribeOn(baseSchedulerProvider.io())
                ?.observeOn(baseSchedulerProvider.main())
                ?.let {
                    it.subscribeBy(defaultErrorHandler(), {}) { downloads ->
                        downloads.forEach { download ->
                            rxListener?.onPaused(download)
                        }
                    }
                }
                ?.let { compositeDisposable.add(it) }
    }

    /**
     * Reuses an existing item when its id matches and updates its downloadData in place; it builds
     * a new item only for unseen ids and drops items whose id is gone. Example: old ids 1,2 and
     * downloads 2,3 give item 2 reused, item 3 new and item 1 removed, then the list is sorted by
     * filename.
     */
    private fun recreateItems(downloads: List<DownloadData>, items: List<AttachmentsItem>,
                              canDelete: Boolean): List<AttachmentsItem> =
            downloads.map { element ->
                items.firstOrNull { it.downloadData.id == element.id }
                        ?.also { it.downloadData = element }
                        ?: AttachmentsItem(element, canDelete, onActionListener, eventLogger, buildConfig)
            }.sortedBy { it.downloadData.filename }

    /**
     * Each call adds another subscription to the composite. The field is only set after the
     * subscription is built.
     */
    fun initialize(items: List<Attachment>, cachedCanDelete: Boolean) {
        val rxListener = downloadService.getListenerForItems(items)

        // debounce lets only the last state of a burst within 100 ms through, so rapid progress
        // events cause one list rebuild.
        compositeDisposable.add(
                rxListener.subject
                                .subscribeOn(baseSchedulerProvider.io())
                                .debounce(
                                        100,
                                        TimeUnit.MILLISECONDS
                                )
                                .observeOn(baseSchedulerProvider.main())
                                .subscribeBy(
                        defaultErrorHandler(),
                        {}
                ) { downloadServiceState ->
                    _viewState.value = _viewState.value?.let { oldViewState ->
                        val recreateItems = recreateItems(downloadServiceState.downloads,
                                oldViewState.items, cachedCanDelete)

                        // The order matters. Example: an empty list passes all() and shows
                        // nothing. [COMPLETED, QUEUED] shows "Pause all", and [COMPLETED, PAUSED]
                        // shows "Download all".
                        val actionForAll = when {
                            areAllCompleted(downloadServiceState) -> ViewState.ActionForAllState.DoNotShow
                            isAnyDownloading(downloadServiceState) ->
                                ViewState.ActionForAllState.Action(
                                        displayName = "Pause all",
                                        action = ViewState.ActionForAll.Pause
                                )
                            else -> ViewState.ActionForAllState.Action(
                                    displayName = "Download all",
                                    action = ViewState.ActionForAll.Download
                            )
                        }

                        // errorState is carried over from the old state unchanged.
                        oldViewState.copy(
                                isLoading = false,
                                items = recreateItems,
                                canDelete = cachedCanDelete,
                                actionForAllState = actionForAll
                        )
                    }
                }
        )

        this.rxListener = rxListener
    }

    /**
     * A null download gives a null status, which is not in the list, so it never counts as
     * downloading.
     */
    private fun isAnyDownloading(state: DownloadService.DownloadServiceState) =
            state.downloads.any { (it.download?.status) in listOf(
                            Status.DOWNLOADING, Status.QUEUED)
            }

    /**
     * A null download counts as not completed.
     */
    private fun areAllCompleted(state: DownloadService.DownloadServiceState) =
            state.downloads.all { it.download?.status == Status.COMPLETED }

    /**
     * Paired with onResume, so rxFetch only calls the listener between onResume and onPause.
     */
    fun onPause() {
        rxListener?.let { rxFetch.removeListener(it) }
    }


    fun onResume() {
        rxListener?.let { rxFetch.addListener(it) }
    }

    fun onActionAllClicked(action: ViewState.ActionForAll) {
        when (action) {
            ViewState.ActionForAll.Download -> downloadAll()
            ViewState.ActionForAll.Pause -> pauseAll()
        }
    }

    /**
     * setGlobalNetworkType applies to rxFetch as a whole, not only to this screen's downloads.
     */
    fun onWifiToggled(wifiOnly: Boolean) {
        if (wifiOnly) {
            rxFetch.setGlobalNetworkType(NetworkType.WIFI_ONLY)
        } else {
            rxFetch.setGlobalNetworkType(NetworkType.ALL)
        }
    }

    fun onErrorShown() {
        // postValue applies the reset later on the main thread, copying the value read at call
        // time.
        if (_viewState.value != null) {
            _viewState.postValue(_viewState.value?.copy(errorState = ViewState.ErrorState.OK))
        }
    }

    /**
     * Disposing ends every subscription made by initialize, the item actions and the group
     * actions.
     */
    public override fun onCleared() {
        compositeDisposable.dispose()
    }
}
