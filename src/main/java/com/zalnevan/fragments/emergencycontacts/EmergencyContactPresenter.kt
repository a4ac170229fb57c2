/*
 * Presenter for the emergency contacts screen: each onStart shows a shimmer and loads the
 * employee's contacts. Each add, edit or delete changes a copy of the model's cached list and
 * sends the whole list to the model to save. Both requests run on the io scheduler, deliver on the
 * main thread and sit in one CompositeDisposable that onStop clears. Most view updates are guarded
 * by view.isActive, and an Error result goes to showMessage.
 */
package com.zalnevan.fragments.emergencycontacts

import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.EmergencyContact
import com.ixtetia.models.EmergencyContactsResponse
import com.ixtetia.models.NetworkStateHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

internal class EmergencyContactPresenter(
    private val view: EmergencyContactsContract.View,
    private val model: EmergencyContactsContract.Model,
    private val employeeId: String,
    private val baseSchedulerProvider: BaseSchedulerProvider,
) : EmergencyContactsContract.Presenter {
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        // Registers itself with the view as soon as it is constructed.
        view.setPresenter(this)
    }

    //region Presenter
    override fun onViewCreated() {
        // Nothing
    }

    override fun onStart() {
        view.showLoadingShimmer()
        loadEmergencyContacts()
    }

    override fun onStop() {
        // clear disposes any load or save still running but keeps the container usable, so the
        // next onStart can add new subscriptions.
        compositeDisposable.clear()
    }

    override fun onAddContactClicked() {
        view.showAddContactDialog()
    }

    override fun onContactClicked(index: Int) {
        // Indexes straight into the cached list, so the index must match the row shown; an
        // out-of-range index throws.
        view.showEditContactDialog(index = index, contact = model.cachedEmergencyContacts[index])
    }

    override fun onDeleteContactClicked(index: Int) {
        // Edits a mutable copy, so the cached list itself is not changed here; deleting index 1 of
        // [A, B, C] sends [A, C].
        val arrayList = model.cachedEmergencyContacts.toMutableList()
        arrayList.removeAt(index)
        saveEmergencyContacts(EmergencyContactsResponse(arrayList))
    }

    override fun onSaveContactClicked(index: Int?, newContact: EmergencyContact) {
        // A null index appends a new contact; otherwise the contact at that index is replaced, so
        // saving D at index 0 of [A, B] sends [D, B].
        if (index == null) {
            val arrayList = model.cachedEmergencyContacts.toMutableList()
            arrayList.add(newContact)
            saveEmergencyContacts(EmergencyContactsResponse(arrayList))
        } else {
            val arrayList = model.cachedEmergencyContacts.toMutableList()
            arrayList[index] = newContact
            saveEmergencyContacts(EmergencyContactsResponse(arrayList))
        }
    }
    //endregion

    private fun loadEmergencyContacts() {
        compositeDisposable.add(
            model
                .loadEmergencyContacts(employeeId)
                // RxJava 3 chain: the (RxJava 2) scheduler provider cannot serve it.
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs after completion, error or disposal, so the shimmer is also
                    // hidden when onStop cancels the load, provided the view is still active.
                    if (view.isActive) {
                        view.hideLoadingShimmer()
                    }
                }
                .subscribeBy(onError = defaultErrorHandler(), onNext = {
                    when (it) {
                        is NetworkStateHandler.Success -> {
                            it.data.run {
                                view.run {
                                    if (isActive) {
                                        // A successful load with no contacts shows the empty state
                                        // instead of an empty list.
                                        if (it.data.emergencyContacts.isNotEmpty()) {
                                            showContacts(it.data.emergencyContacts)
                                        } else {
                                            showEmptyState()
                                        }
                                    }
                                }
                            }
                        }
                        is NetworkStateHandler.Error ->
                            view.showMessage(it.error)
                    }
                })
        )
    }

    companion object {
        /** The shimmer reset of the load's doFinally, for DispatchingRunnable (case 4). */
        @JvmStatic
        fun hideLoadingShimmerIfActive(presenter: EmergencyContactPresenter) {
            // Repeats the conditional shimmer hide from the load's doFinally as a static method
            // callable from Java.
            if (presenter.view.isActive) {
                presenter.view.hideLoadingShimmer()
            }
        }
    }

    /**
     * Unlike loading, saving shows no shimmer and has no doFinally step.
     */
    private fun saveEmergencyContacts(newEmergencyContacts: EmergencyContactsResponse) {
        compositeDisposable.add(
            model
                .saveEmergencyContacts(employeeId, newEmergencyContacts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = defaultErrorHandler(), onNext = {
                    when (it) {
                        is NetworkStateHandler.Success -> {
                            it.data.run {
                                if (view.isActive) {
                                    // Shows the list returned by the save call, not the locally
                                    // edited copy, and the empty state when that list is empty.
                                    view.showContacts(emergencyContacts)
                                    if (emergencyContacts.isEmpty()) {
                                        view.showEmptyState()
                                    }
                                }
                            }
                        }
                        is NetworkStateHandler.Error ->
                            view.showMessage(it.error)
                    }
                })
        )
    }
}
