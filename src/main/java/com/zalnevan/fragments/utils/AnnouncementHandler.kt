/*
 * Keeps the current organization's announcements in a BehaviorSubject and coordinates showing and
 * acknowledging them. loadAnnouncementsAndShowUnacknowledged fetches them on the io scheduler,
 * publishes a successful list to the subject and the pending-acknowledgement summary, then asks
 * the activity's navigation handler to show unacknowledged ones, while failures raise a network
 * error dialog. An atomic flag lets callers claim the right to show an announcement popup and
 * release it on dismissal. acknowledgeAnnouncement posts a timestamped acknowledgement, and
 * onAnnouncementAcknowledged writes the result back into the cached list.
 */
package com.zalnevan.fragments.utils

import com.ixtetia.base.classes.BaseActivity
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.AnnouncementAcknowledgementType
import com.ixtetia.enums.DateFormat
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.Announcement
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.dtos.AcknowledgementDto
import com.ixtetia.networking.NetworkErrorDialog

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnnouncementHandler @Inject constructor(
    private val announcementService: AnnouncementService,
    private val schedulerProvider: BaseSchedulerProvider,
    private val dataManager: DataManager,
    private val logger: EventLogger
) {

    /**
     * Holds in-flight load subscriptions; each one removes itself from here when it terminates.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * True while some caller has claimed that an announcement popup is showing.
     */
    private val showingAnnouncementPopup: AtomicBoolean = AtomicBoolean(false)
    /**
     * Replays the latest loaded list to new subscribers; it holds no value until the first
     * successful load.
     */
    val announcements: BehaviorSubject<List<Announcement>> = BehaviorSubject.create()

    fun compareAndSetShowingDialog(
            expected: Boolean,
            update: Boolean
    ): Boolean {
        // Atomic check-and-set: calling with (false, true) returns true for exactly one caller
        // while the flag is false, so two callers cannot both claim the popup.
        return showingAnnouncementPopup.compareAndSet(expected, update)
    }

    fun onDialogDismiss() {
        // Releases the claim so the next compareAndSetShowingDialog(false, true) succeeds.
        showingAnnouncementPopup.set(false)
    }

    fun loadAnnouncementsAndShowUnacknowledged(
            activity: BaseActivity
    ) {
        // Declared before assignment so the doFinally block can refer to the very subscription it
        // belongs to.
        var disposable: Disposable? = null
        disposable = loadAnnouncements(dataManager.currentOrg.organizationId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .doFinally { disposable?.let { compositeDisposable.delete(it) } }
                .subscribeBy(
                { throwable ->
                    if (activity.isDestroyed || activity.isFinishing) return@subscribeBy

                    // present error
                    NetworkErrorDialog.Builder()
                            .setShowOffline(dataManager.canGoOffline)
                            .setNetworkError(NetworkError(
                                    NetworkErrorTitle.NOT_FOUND,
                                    "Could not load announcements"
                            ))
                            .show(activity)
                }, { networkState ->
                    if (networkState is NetworkStateHandler.Success) {
                        // Caching runs before the navigation call, so the subject already holds
                        // the new list when that call is made.
                        cacheAnnouncements(networkState.data)
                        activity.navigationHandler?.showUnacknowledgedAnnouncements() // show unacknowledged immediately
                    } else if (networkState is NetworkStateHandler.Error) {
                        // As in the thrown-error branch, no dialog is shown on a destroyed or
                        // finishing activity.
                        if (activity.isDestroyed || activity.isFinishing) return@subscribeBy

                        // present error
                        NetworkErrorDialog.Builder()
                                .setShowOffline(dataManager.canGoOffline)
                                .setNetworkError(networkState.error)
                                .show(activity)
                    }
                })
        // Added only if it has not already terminated and been disposed, so the composite does not
        // keep a finished subscription.
        disposable?.takeUnless { it.isDisposed }?.let { compositeDisposable.add(it) }
    }

    private fun loadAnnouncements(organizationId: String): Single<NetworkStateHandler<List<Announcement>>> {
        return announcementService
                .getAnnouncements(organizationId, true)
    }

    private fun cacheAnnouncements(data: List<Announcement>) {
        announcements.onNext(data)
        // The pending count is the number of unacknowledged items: three announcements with one
        // acknowledged gives pendingAnnouncements = 2, and an empty list gives 0.
        dataManager.updatePendingAcknowledgementSummary { it.copy(pendingAnnouncements = data.count { !it.acknowledged }) }
    }

    fun acknowledgeAnnouncement(announcement: Announcement): Single<NetworkStateHandler<AcknowledgementDto>> {
        // Without an acknowledgement nothing is posted, and an IllegalArgumentException is handed
        // to Single.error instead.
        val acknowledgement = announcement.acknowledgement
                ?: return Single.error(IllegalArgumentException("Acknowledgement can not be null"))
        // The acknowledgement is copied with acknowledgementDateTime stamped from the device clock in server
        // date-time format.
        val responseDto = acknowledgement.copy(acknowledgementDateTime = Date().toStringWithFormat(DateFormat.ServerDateTimeFormat))
        // On Success, logs a general acknowledgement event plus one event for the announcement's
        // acknowledgement type (the fallback branch logs only when
        // deprecatedRequireAcknowledgement is true) and replaces the payload with the locally
        // stamped responseDto; any other state is returned unchanged, cast to the acknowledgement
        // type.
        val mapResponse = object : Function1<NetworkStateHandler<*>, NetworkStateHandler<AcknowledgementDto>> {
                    override fun invoke(network: NetworkStateHandler<*>): NetworkStateHandler<AcknowledgementDto> {
                        if (network is NetworkStateHandler.Success) {
                            logger.announcementAcknowledged()
                            when (announcement.acknowledgementType) {
                                AnnouncementAcknowledgementType.Standard -> logger.standardAnnouncementAcknowledged()
                                AnnouncementAcknowledgementType.Acknowledge -> logger.acknowledgeAnnouncementAcknowledged()
                                AnnouncementAcknowledgementType.Response -> logger.responseAnnouncementAcknowledged()
                                else -> if (announcement.deprecatedRequireAcknowledgement == true) {
                                    logger.deprecatedAcknowledgeAnnouncementAcknowledged()
                                }
                            }
                            return NetworkStateHandler.Success(responseDto)
                        }
                        @Suppress("UNCHECKED_CAST")
                        return network as NetworkStateHandler<AcknowledgementDto>
                    }
                }
        // maps the posted acknowledgement's response
        return announcementService.postAcknowledgeAnnouncement(announcement.announcementId, responseDto).map {
            mapResponse(it)
        }
    }

    /**
     * Updates the matching cached announcement in place without emitting a new list; does nothing
     * if nothing is cached yet or no announcementId matches.
     */
    fun onAnnouncementAcknowledged(announcementId: String, data: AcknowledgementDto) {
        announcements.value
                ?.firstOrNull { it.announcementId == announcementId }
                ?.acknowledgement = data
    }

}
