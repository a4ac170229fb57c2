/*
 * Holds the quick-link configuration screen's state: two in-memory lists of widgets, those
 * selected and those still available. On creation it refreshes permissions (retrying on error),
 * then settings, then reads the saved links and splits every widget into the two lists, filtering
 * both by permission. Each change is published as a SetData event on a replay subject, so an
 * observer that subscribes late still receives earlier events. Removing and adding items republish
 * the lists, while moving an item changes only the order. save() writes the selected list and
 * emits SaveSuccessful, and every subscription is disposed in onCleared.
 */
package com.ixtetia.quicklinks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import com.ixtetia.models.dtos.LicensingSettingsDto
import com.ixtetia.quicklinks.helpers.QuickLinksHelper
import com.ixtetia.quicklinks.models.QuickLinkWidget

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.ReplaySubject

import javax.inject.Inject

@HiltViewModel
class ConfigureQuickLinksViewModel @Inject constructor(
    private val repository: QuickLinksRepository,
    private val preferences: IPreference,
    private val dataManager: DataManager,
    private val quickLinksHelper: QuickLinksHelper,
    private val baseSchedulerProvider: BaseSchedulerProvider,
) : ViewModel() {

    /**
     * One-shot events for the screen: SetData carries both lists, and SaveSuccessful follows a
     * completed write.
     */
    sealed class Action {
        data class SetData(val selected: List<QuickLinkWidget>, val unselected: List<QuickLinkWidget>) : Action()
        object SaveSuccessful : Action()
    }

    companion object {
        const val maxItemListSize = 7

        /**
         * Static bridge to the private emitQuickLinks, so code outside the class can run the same
         * emission for this instance.
         */
        @JvmStatic
        fun emitQuickLinks(
            viewModel: ConfigureQuickLinksViewModel,
            emitter: SingleEmitter<Pair<List<QuickLinkWidget>, List<QuickLinkWidget>>>,
        ) = viewModel.emitQuickLinks(emitter)

        /** The doFinally action of init's load, for DispatchingRunnable (1). */
        @JvmStatic
        fun hideLoading(viewModel: ConfigureQuickLinksViewModel) {
            viewModel._loading.value = false
        }
    }

    private val selectedQuickLinks = mutableListOf<QuickLinkWidget>()
    private val remainingQuickLinks = mutableListOf<QuickLinkWidget>()
    /**
     * Starts as an empty Permissions and is set by loadPermissions; updateWidgetsForPermission
     * reads it, so filtering must run after permissions are loaded.
     */
    private var permissions: Permissions = Permissions()

    private val compositeDisposable = CompositeDisposable()

    /**
     * ReplaySubject keeps every event it has sent and replays all of them to each new subscriber.
     */
    private val _events = ReplaySubject.create<Event<Action>>()
    val events: Observable<Event<Action>> = _events
    private val _loading = MutableLiveData<Boolean>(true)
    val loading: LiveData<Boolean> = _loading

    init {
        // flatMap chains the steps in order: permissions, then settings, then quick links; the
        // settings result itself is discarded.
        val settings = loadPermissions().flatMap { dataManager.refreshSettings() }
        val quickLinks = settings.flatMap { loadQuickLinks() }
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())

        // Loading is shown once subscribed and cleared when the chain ends
        val withLoading = quickLinks.doOnSubscribe { _loading.value = true }.doFinally { _loading.value = false }

        compositeDisposable.add(
            withLoading.subscribeBy(defaultErrorHandler()) { (selected, remaining) ->
                selectedQuickLinks.clear()
                selectedQuickLinks.addAll(selected)
                remainingQuickLinks.clear()
                remainingQuickLinks.addAll(remaining)

                sendDataEvent()
            }
        )
    }

    private fun loadPermissions(): Single<NetworkStateHandler<Permissions>> {
        // retry() resubscribes with no limit on error; a null result from getOrNull falls back to
        // a default Permissions.
        return dataManager.refreshPermissions().retry().map {
            permissions = it.getOrNull() ?: Permissions()

            it
        }
    }

    private fun loadQuickLinks(): Single<Pair<List<QuickLinkWidget>, List<QuickLinkWidget>>> {
        // Single.create defers the work until subscription, so it runs on the io scheduler only
        // after permissions are stored.
        return Single.create { emitter -> emitQuickLinks(emitter) }
    }

    private fun emitQuickLinks(emitter: SingleEmitter<Pair<List<QuickLinkWidget>, List<QuickLinkWidget>>>) {
        val selectedQuickLinks = repository.loadQuickLinks().toMutableList()

        // Widgets not selected yet, leaving out those with a negative id
        val unselectedQuickLinks = QuickLinkWidget.values().filter {
            // For example, a widget with id -1 is never offered, even when nothing is selected.
            !selectedQuickLinks.contains(it) && it.id >= 0
        }.toMutableList()

        // Both lists are filtered in place, so widgets the permission bundle rejects drop out of
        // either list.
        updateWidgetsForPermission(selectedQuickLinks)
        updateWidgetsForPermission(unselectedQuickLinks)

        quickLinksHelper.updateQuickLinks(
            preferences.moduleRegion,
            dataManager.currentOrg,
            dataManager.urlBase
        )

        // The remaining list is sorted by name; the selected list keeps the repository's order.
        emitter.onSuccess(Pair(selectedQuickLinks, unselectedQuickLinks.sortedBy { it.name }))
    }

    private fun sendDataEvent() {
        // Sends copies, so later edits to the backing lists do not change an event that was
        // already sent.
        _events.onNext(Event(Action.SetData(selectedQuickLinks.toList(), remainingQuickLinks.sortedBy { it.name })))
    }

    private fun updateWidgetsForPermission(widgets: MutableList<QuickLinkWidget>) {
        val filteredWidgets = quickLinksHelper.filterQuickLinksWithPermissionBundle(
            QuickLinksHelper.QuickLinkPermissionBundle(
                permissions,
                dataManager.currentOrg.employeeId,
                dataManager.liveLicensingSettings.value ?: LicensingSettingsDto(),
                preferences.moduleRegion, dataManager.organizations
            ), *widgets.toTypedArray()
        )

        widgets.clear()
        widgets.addAll(filteredWidgets)
    }

    fun onMinusItem(position: Int) {
        // position must be a valid index into the selected list, or this throws.
        val item = selectedQuickLinks[position]

        selectedQuickLinks.remove(item)
        remainingQuickLinks.add(item)

        if (remainingQuickLinks.count() > 1) {
            remainingQuickLinks.sortBy { it.name }
        }

        sendDataEvent()
    }

    fun onMoveItem(from: Int, to: Int) {
        // Moving an item sends no event. For example, from=0, to=2 turns [A,B,C] into [B,C] and
        // then [B,C,A].
        val item = selectedQuickLinks[from]
        selectedQuickLinks.removeAt(from)
        selectedQuickLinks.add(to, item)
    }

    fun onPlusItem(position: Int) {
        // The item is appended at the end of the selected list.
        val item = remainingQuickLinks.get(position)
        remainingQuickLinks.remove(item)
        selectedQuickLinks.add(item)

        sendDataEvent()
    }

    fun save() {
        // Writes the selected list in its current order, including any moves made since loading.
        compositeDisposable.add(
            repository.saveQuickLinks(selectedQuickLinks)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(defaultErrorHandler()) {
                _events.onNext(Event(Action.SaveSuccessful))
            }
        )
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
