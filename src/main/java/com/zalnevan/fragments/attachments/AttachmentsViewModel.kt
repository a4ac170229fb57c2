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
import eb.b_2
import java.util.concurrent.TimeUnit
import sa.a_2
import sa.j_2
import sa.n_2

class AttachmentsViewModel(
    private val baseSchedulerProvider: BaseSchedulerProvider,
    private val downloadService: DownloadService,
    private val eventLogger: EventLogger,
    private val rxFetch: b_2,
    private val buildConfig: IBuildConfig
) : ViewModel() {

    /**
     * Holds every subscription made here, and all of them are disposed together in onCleared.
     */
    private val compositeDisposable = ub.a_2()
    private var rxListener: DownloadService.FetchListenerImpl? = null

    private val onActionListener = object : DownloadActionListener {
        // Subscribes to a download action and hands the resulting download back to the listener
        private fun update(observable: eb.a_2<a_2>) {
            compositeDisposable.b(
                nc.a_2.d(
                    observable.a
                        .i(baseSchedulerProvider.io())
                        .e(baseSchedulerProvider.main()),
                    {
                        // On failure the listener refreshes its data, so the list shows the real
                        // state rather than the action that failed.
                        timber.log.a_2.b(it)
                        rxListener?.refreshDownloadData()
                    },
                    defaultCompleteHandler()
                ) {
                    rxListener?.onAdded(it)
                }
            )
        }

        override fun onPauseDownload(id: Int) {
            update(rxFetch.r(id))
        }

        override fun onRemoveDownload(id: Int) {
            update(rxFetch.q(id))
        }

        override fun onRestartCancelledDownload(id: Int) {
            // Until initialize has set rxListener, this whole chain does nothing and nothing is
            // added to compositeDisposable.
            val restarted = rxListener?.restartFromCancelled(id)
            restarted?.a
                    ?.i(baseSchedulerProvider.io())
                    ?.e(baseSchedulerProvider.io())
                    ?.let {
                        nc.a_2.d(it, defaultErrorHandler(), defaultCompleteHandler()) { response ->
                            rxListener?.onAdded(response)
                            timber.log.a_2.a(response.toString())
                        }
                    }
                    ?.let {
                        compositeDisposable.b(it)
                    }
        }

        override fun onResumeDownload(id: Int) {
            update(rxFetch.t(id))
        }

        override fun onRetryDownload(id: Int) {
            update(rxFetch.x(id))
        }

        // The result of rxFetch.q is chained into rxFetch.s with a request rebuilt from the old
        // download, with wifiOnly forced to false. The final value is ignored here, and the
        // listener is not told directly.
        override fun onStopDownload(id: Int) {
            rxFetch.q(id)
                    .a
                    .b { oldDownload ->
                        return@b rxFetch.s(oldDownload.n().newRequest(wifiOnly = false))
                                .a
                    }
                    .i(baseSchedulerProvider.io())
                    .e(baseSchedulerProvider.io())
                    .let {
                        nc.a_2.d(it, defaultErrorHandler(), defaultCompleteHandler()) {}
                    }
                    .let {
                        compositeDisposable.b(it)
                    }
        }
    }

    data class ViewState(
            val isLoading: Boolean = true,
            val items: List<AttachmentsItem>,
            val canDelete: Boolean = false,
            val errorState: ErrorState = ErrorState.OK,
            val actionForForAllState: ActionForAllState = ActionForAllState.DoNotShow
    ) {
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
     * The state starts as loading with no items, and isLoading turns false on the first listener
     * emission.
     */
    private val _viewState = MutableLiveData(ViewState(items = listOf()))
    val viewState: LiveData<ViewState> = _viewState

    /**
     * Each download returned is reported to the listener as resumed. Nothing happens before
     * initialize.
     */
    private fun downloadAll() {
        rxListener?.resumeGroup()
                ?.i(baseSchedulerProvider.io())
                ?.e(baseSchedulerProvider.main())
                ?.let {
                    nc.a_2.d(it, defaultErrorHandler(), {}) { downloads ->
                        downloads.forEach { download ->
                            rxListener?.onResumed(download)
                        }
                    }
                }
                ?.let { compositeDisposable.b(it) }
    }

    private fun pauseAll() {
        rxListener?.pauseGroup()
                ?.i(baseSchedulerProvider.io())
                ?.e(baseSchedulerProvider.main())
                ?.let {
                    nc.a_2.d(it, defaultErrorHandler(), {}) { downloads ->
                        downloads.forEach { download ->
                            rxListener?.onPaused(download)
                        }
                    }
                }
                ?.let { compositeDisposable.b(it) }
    }

    /**
     * Existing items are matched by id and get the new downloadData in place, so they are reused;
     * unmatched downloads get new items, and items whose id no longer appears are dropped.
     * Example: items with ids 1 and 2, downloads with ids 2 and 3: item 2 is reused, item 3 is
     * created, item 1 is gone. The result is sorted by filename.
     */
    private fun recreateItems(downloads: List<DownloadData>, items: List<AttachmentsItem>,
                              canDelete: Boolean): List<AttachmentsItem> =
            downloads.map { element ->
                items.firstOrNull { it.downloadData.id == element.id }
                        ?.also { it.downloadData = element }
                        ?: AttachmentsItem(element, canDelete, onActionListener, eventLogger, buildConfig)
            }.sortedBy { it.downloadData.filename }

    fun initialize(items: List<Attachment>, cachedCanDelete: Boolean) {
        val rxListener = downloadService.getListenerForItems(items)

        compositeDisposable.b(
                nc.a_2.f(
                        rxListener.subject
                                .n(baseSchedulerProvider.io())
                                .j(baseSchedulerProvider.main())
                                .f(
                                        100,
                                        TimeUnit.MILLISECONDS
                                ),
                        defaultErrorHandler(),
                        {}
                ) { downloadServiceState ->
                    _viewState.value = _viewState.value?.let { oldViewState ->
                        val recreateItems = recreateItems(downloadServiceState.downloads,
                                oldViewState.items, oldViewState.canDelete)

                        // Order matters: the completed check runs first, so an empty download list
                        // (where all() is true) shows no action. A download whose download is null
                        // counts as neither completed nor downloading, so it leads to "Download
                        // all".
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

                        oldViewState.copy(
                                isLoading = false,
                                items = recreateItems,
                                canDelete = cachedCanDelete,
                                actionForForAllState = actionForAll
                        )
                    }
                }
        )

        // The field is assigned only after the subscription is registered. Until then, the action
        // handlers and the onPause and onResume calls do nothing.
        this.rxListener = rxListener
    }

    /**
     * A download that is null gives null, which is in neither list, so it never counts as
     * downloading.
     */
    private fun isAnyDownloading(it: DownloadService.DownloadServiceState) =
            it.downloads.any { (it.download?.i()) in listOf(
                            n_2.DOWNLOADING, n_2.QUEUED)
            }

    /**
     * This is true for an empty list.
     */
    private fun areAllCompleted(it: DownloadService.DownloadServiceState) =
            it.downloads.all { it.download?.i() == n_2.COMPLETED }

    fun onPause() {
        rxListener?.let { rxFetch.g(it) }
    }


    fun onResume() {
        rxListener?.let { rxFetch.w(it) }
    }

    fun onActionAllClicked(action: ViewState.ActionForAll) {
        when (action) {
            ViewState.ActionForAll.Download -> downloadAll()
            ViewState.ActionForAll.Pause -> pauseAll()
        }
    }

    fun onWifiToggled(wifiOnly: Boolean) {
        if (wifiOnly) {
            rxFetch.a(j_2.WIFI_ONLY)
        } else {
            rxFetch.a(j_2.ALL)
        }
    }

    /**
     * postValue lets this be called from any thread. Only errorState is reset, and the change is
     * applied asynchronously.
     */
    fun onErrorShown() {
        if (_viewState.value != null) {
            _viewState.postValue(_viewState.value?.copy(errorState = ViewState.ErrorState.OK))
        }
    }

    public override fun onCleared() {
        compositeDisposable.dispose()
    }
}
