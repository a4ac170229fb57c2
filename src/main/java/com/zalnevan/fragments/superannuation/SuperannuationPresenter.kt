/*
 * Drives the superannuation screen. onStart requests the employee's data through the model and
 * converts a success into a view model for the region off the main thread. It then publishes the
 * result, any network error as an event and a loading flag as LiveData for the view. The
 * subscription is held in one CompositeDisposable that onStop clears, so a later onStart loads
 * again.
 */
package com.zalnevan.fragments.superannuation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.enums.ModuleRegion
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import io.reactivex.disposables.CompositeDisposable

class SuperannuationPresenter(
  private val model: SuperannuationContract.Model,
  private val employeeId: String,
  private val region: ModuleRegion,
  private val baseSchedulerProvider: BaseSchedulerProvider
) : SuperannuationContract.Presenter {

  /**
   * Starts true so the view shows loading before onStart subscribes.
   */
  private val _isLoading = MutableLiveData<Boolean>(true)
  private val _viewModel = MutableLiveData<SuperannuationViewModel>()
  private val _event = MutableLiveData<Event<NetworkError>>()

  override val event: LiveData<Event<NetworkError>>
    get() = _event
  override val viewModel: LiveData<SuperannuationViewModel>
    get() = _viewModel

  private val compositeDisposable = CompositeDisposable()

  override val isLoading: LiveData<Boolean>
    get() = _isLoading

  override fun onStart() {
    compositeDisposable.add(
      model.loadSuperannuation(employeeId)
        .subscribeOn(baseSchedulerProvider.io())
        .map {
          // Runs on the io scheduler: errors pass through unchanged, and only success data is
          // mapped.
          when (it) {
            is NetworkStateHandler.Error -> it
            is NetworkStateHandler.Success -> NetworkStateHandler.Success(it.data.toViewModel(region))
          }
        }
        .observeOn(baseSchedulerProvider.main())
        .doOnSubscribe { _isLoading.value = true }
        .doFinally { _isLoading.value = false }
        .subscribe({
          when (it) {
            is NetworkStateHandler.Success -> {
              _viewModel.value = it.data
            }
            is NetworkStateHandler.Error -> _event.value = Event(it.error)
          }
        }, defaultErrorHandler())
    )
  }

  override fun onStop() {
    compositeDisposable.clear()
  }

  companion object {
    /**
     * The load's doFinally (BankAccountRunnable index 7): loading ends.
     */
    @JvmStatic
    fun runAction(presenter: SuperannuationPresenter) {
      presenter._isLoading.value = false
    }
  }
}
