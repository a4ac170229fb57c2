/*
 * Keeps the screen state for a list of work restrictions and reloads it each time setData is
 * called. setData stores the organization, employee, view type and date, then starts a repository
 * request on the io scheduler. Results arrive on the main scheduler and are published through
 * state as Loading, Loaded or Error.
 */
package com.zalnevan.fragments.workrestrictions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.ViewType
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.WorkRestrictionAlertsModel
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class WorkRestrictionsViewModel @Inject constructor(
    private val schedulerProvider: BaseSchedulerProvider,
    private val repository: WorkRestrictionsRepository,
    private val dataManager: DataManager,
) : ViewModel() {

    companion object {
        private const val TAG = "WorkRestrictionsViewModel"
    }

    /**
     * Observers see Error until the first load starts, because no data exists before setData.
     */
    private var _state: MutableLiveData<State> = MutableLiveData(State.Error)
    val state: LiveData<State> = _state

    private val compositeDisposable = CompositeDisposable()

    private var organizationId: String? = null
    private var employeeId: String? = null
    /**
     * Defaults to today in server format until setData replaces it.
     */
    private var selectedDate: String = Date().toStringWithFormat(DateFormat.ServerDateFormat)

    var viewType: ViewType = ViewType.Own
        private set

    private fun emitEvent(state: State) {
        _state.value = state
    }

    private fun loadWorkRestrictions() {
        // With no organization set, nothing is requested and the state stays as it was.
        val organizationId = this.organizationId ?: return
        // Disposes any earlier request, so a slower old response cannot overwrite the result for
        // newer parameters.
        compositeDisposable.clear()
        val source = repository.getWorkRestrictions(organizationId, employeeId, selectedDate)
            .subscribeOn(schedulerProvider.io())
        // Loading state is emitted as soon as the request is subscribed
        val disposable = source.doOnSubscribe { emitEvent(State.Loading) }
            .observeOn(schedulerProvider.main())
            .subscribe(
                { state ->
                    if (state is NetworkStateHandler.Success) {
                        val models = if (viewType == ViewType.Team) {
                            /* If we are coming from Team view, exclude my own work restrictions. */
                            state.data.filter {
                                val viewedEmployee = it.employee
                                val teamMemberId = viewedEmployee?.id
                                val myEmployeeId = dataManager.currentOrg.employeeId
                                // An entry whose employee id equals the current organization's
                                // employeeId is removed. An entry with no employee has a null id,
                                // so it stays unless that employeeId is also null.
                                return@filter teamMemberId != myEmployeeId
                            }
                        } else {
                            state.data
                        }
                        emitEvent(State.Loaded(models))
                    } else if (state is NetworkStateHandler.Error) {
                        emitEvent(State.Error)
                    }
                },
                {
                    // A failed stream is logged and shown the same way as an error handler.
                    Timber.e(it)
                    emitEvent(State.Error)
                }
            )
        compositeDisposable.add(disposable)
    }

    public override fun onCleared() {
        // Stops any request still running, so it no longer emits into this view model.
        compositeDisposable.clear()
    }

    fun setData(
        organizationId: String,
        employeeId: String?,
        viewType: ViewType,
        selectedDate: String,
    ) {
        this.organizationId = organizationId
        this.employeeId = employeeId
        this.viewType = viewType
        this.selectedDate = selectedDate
        // Every call replaces all four parameters and starts a fresh load.
        loadWorkRestrictions()
    }

    /**
     * Loading and Error carry null data, and only Loaded holds a list.
     */
    sealed class State(val data: List<WorkRestrictionAlertsModel>?) {
        object Loading : State(null)
        object Error : State(null)
        class Loaded(data: List<WorkRestrictionAlertsModel>) : State(data)
    }
}
