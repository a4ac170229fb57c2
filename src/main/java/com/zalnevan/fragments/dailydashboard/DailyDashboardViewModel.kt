/*
 * Loads the daily dashboard employee list for an organisation and date, and exposes it as view
 * state plus separate error events. `loadDailyDashboard` first sets Loading, then subscribes to
 * `getDailyDashboardEmployees`. That call runs the web request on the io scheduler, parses it into
 * Success or Error, sorts successful lists by formatted name, and delivers the result on the main
 * scheduler. Results become Ready with content, Ready with no content, or Error. Subscriptions are
 * kept in a CompositeDisposable that `onCleared` disposes.
 */
package com.zalnevan.fragments.dailydashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.dtos.DailyDashboardEmployeeDto
import com.ixtetia.networking.NetworkExtensions
import com.ixtetia.networking.WebService
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class DailyDashboardViewModel @Inject constructor(
    private val schedulerProvider: BaseSchedulerProvider,
    private val webService: WebService
) : ViewModel() {
    /**
     * Each call to `loadDailyDashboard` adds one subscription here, so `onCleared` can cancel any
     * request still running.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState>
        get() = _viewState

    /**
     * Error messages travel here, separately from `viewState`, and each one is wrapped in a new
     * Event.
     */
    private val _event = MutableLiveData<Event<UiEvent>>()
    val event: LiveData<Event<UiEvent>>
        get() = _event

    fun loadDailyDashboard(orgId: String, date: String, directReportsOnly: Boolean) {

        // `LiveData.setValue` must run on the main thread, so this method has to be called from
        // the main thread.
        _viewState.value = ViewState.Loading

        compositeDisposable.add(getDailyDashboardEmployees(orgId, date, directReportsOnly).subscribeBy(
            {
                // Stream failure outside the parsed result: logged, shown as Error and reported as a
                // one-shot event.
                Timber.e(it)
                // Because the stream is observed on the main scheduler, these callbacks can set
                // LiveData values directly.
                _viewState.value = ViewState.Error
                _event.value = Event(UiEvent.Error("Could not load daily dashboard"))
            },
            {
                when (it) {

                    is NetworkStateHandler.Success -> {
                        // Zero employees gives WithNoContent. One or more gives WithContent
                        // carrying the already-sorted list.
                        if (it.data.isEmpty()) {
                            _viewState.value = ViewState.Ready.WithNoContent
                        } else {
                            _viewState.value = ViewState.Ready.WithContent(it.data)
                        }
                    }

                    is NetworkStateHandler.Error -> {
                        _viewState.value = ViewState.Error
                        // If the parsed error has no message, the fixed fallback text is shown
                        // instead.
                        _event.value = Event(UiEvent.Error(it.error.message ?: "Could not load daily dashboard"))
                    }
                }
            }
        ))
    }

    private fun getDailyDashboardEmployees(
        orgId: String,
        date: String,
        directReports: Boolean
    ): Single<NetworkStateHandler<List<DailyDashboardEmployeeDto>>> {
        // `with(NetworkExtensions)` brings `parseResultFor` into scope. `subscribeOn` moves the
        // web call onto the io scheduler.
        val parsedResult = with(NetworkExtensions) {
            webService.getDailyDashboardEmployees(orgId, date, directReports)
                .subscribeOn(schedulerProvider.io())
                .parseResultFor(NetworkRequestAction.LOAD, "daily dashboard")
        }
        // Sorts successful results by the employee's formatted name; errors pass through unchanged
        return parsedResult.map<NetworkStateHandler<List<DailyDashboardEmployeeDto>>> { networkResult ->
            when (networkResult) {
                is NetworkStateHandler.Success -> {
                    // `sortedBy` places a null employee or a null name first and keeps the
                    // original order among ties. For example, names "Ben", null, "Ann" come out as
                    // null, "Ann", "Ben".
                    NetworkStateHandler.Success(networkResult.data.sortedBy { it.employee?.formattedName })
                }
                is NetworkStateHandler.Error -> {
                    networkResult
                }
            }
        }.observeOn(schedulerProvider.main())
    }

    /**
     * Disposing cancels every subscription added so far. Anything added to a disposed
     * CompositeDisposable is disposed straight away.
     */
    override fun onCleared() {
        super.onCleared()

        compositeDisposable.dispose()
    }

    /**
     * Ready is itself sealed, so an observer can check for Ready to cover both the content and
     * no-content cases.
     */
    sealed class ViewState {
        object Loading : ViewState()
        object Error : ViewState()
        sealed class Ready : ViewState() {
            object WithNoContent : Ready()
            data class WithContent(val content: List<DailyDashboardEmployeeDto>) : Ready()
        }
    }

    sealed class UiEvent {
        data class Error(val message: String) : UiEvent()
    }

    /**
     * `applyEmployeeData` only calls the given function on the value and returns its result. It
     * touches no view model state.
     */
    companion object {
        /**
         * A mapping step, for Function1Adapter.
         */
        @JvmStatic
        fun applyEmployeeData(function: (Any?) -> Any?, value: Any?): Any? = function(value)
    }
}
