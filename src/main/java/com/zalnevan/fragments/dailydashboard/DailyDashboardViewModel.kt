package com.zalnevan.fragments.dailydashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.v_2
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.dtos.DailyDashboardEmployeeDto
import com.ixtetia.networking.NetworkExtensions
import com.ixtetia.networking.WebService
import disposables.CompositeDisposable
import operators.MappedSingleStream
import reactive.SingleStream
import subscribers.subscribeWithCallbacks
import timber.log.a_2

class DailyDashboardViewModel(
    private val schedulerProvider: BaseSchedulerProvider,
    private val webService: WebService
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()

    private val _viewState = v_2<ViewState>()
    val viewState: LiveData<ViewState>
        get() = _viewState

    private val _event = v_2<Event<UiEvent>>()
    val event: LiveData<Event<UiEvent>>
        get() = _event

    /**
     * Always emits Loading first, then Ready or Error once the request settles.
     */
    fun loadDailyDashboard(orgId: String, date: String, directReportsOnly: Boolean) {

        _viewState.j(ViewState.Loading)

        compositeDisposable.add(getDailyDashboardEmployees(orgId, date, directReportsOnly).subscribeWithCallbacks(
            {
                // Stream failure outside the parsed result: logged and reported only as a one-shot
                // event.
                a_2.b(it)
                _event.j(Event(UiEvent.Error("Could not load daily dashboard")))
            },
            {
                when (it) {

                    is NetworkStateHandler.Success -> {
                        // An empty list maps to WithNoContent so the screen can show an empty
                        // state.
                        if (it.data.isEmpty()) {
                            _viewState.j(ViewState.Ready.WithNoContent)
                        } else {
                            _viewState.j(ViewState.Ready.WithContent(it.data))
                        }
                    }

                    is NetworkStateHandler.Error -> {
                        _viewState.j(ViewState.Error)
                        // Uses the generic message when the error has none.
                        _event.j(Event(UiEvent.Error(it.error.message ?: "Could not load daily dashboard")))
                    }
                }
            }
        ))
    }

    private fun getDailyDashboardEmployees(
        orgId: String,
        date: String,
        directReports: Boolean
    ): SingleStream<NetworkStateHandler<List<DailyDashboardEmployeeDto>>> {
        // The request runs on the io scheduler, and results are delivered on main.
        val parsedResult = with(NetworkExtensions) {
            webService.getDailyDashboardEmployees(orgId, date, directReports)
                .subscribeOn(schedulerProvider.io())
                .parseResultFor(NetworkRequestAction.LOAD, "daily dashboard")
        }
        // Sorts successful results by the employee's formatted name; errors pass through unchanged
        return MappedSingleStream(parsedResult) { networkResult ->
            when (networkResult) {
                is NetworkStateHandler.Success -> {
                    // sortedBy puts a null employee or a null formattedName first, and keeps ties
                    // in server order.
                    NetworkStateHandler.Success(networkResult.data.sortedBy { it.employee?.formattedName })
                }
                is NetworkStateHandler.Error -> {
                    networkResult
                }
            }
        }.observeOn(schedulerProvider.main())
    }

    override fun onCleared() {
        super.onCleared()

        // Disposing stops callbacks from posting to LiveData after the ViewModel is cleared.
        compositeDisposable.dispose()
    }

    sealed class ViewState {
        object Loading : ViewState()
        object Error : ViewState()
        /**
         * Both finished outcomes share Ready, so observers can test "is Ready" once.
         */
        sealed class Ready : ViewState() {
            object WithNoContent : Ready()
            data class WithContent(val content: List<DailyDashboardEmployeeDto>) : Ready()
        }
    }

    sealed class UiEvent {
        data class Error(val message: String) : UiEvent()
    }
}
