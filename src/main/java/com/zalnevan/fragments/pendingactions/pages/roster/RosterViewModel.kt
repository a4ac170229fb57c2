/*
 * Fetches feature flags once, when the ViewModel is created, and publishes the result through
 * featureFlags for observers. The request's subscription is held so onCleared can dispose of it.
 */
package com.zalnevan.fragments.pendingactions.pages.roster

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.datacache.DataManager
import com.ixtetia.models.NetworkError
import com.ixtetia.models.dtos.FeatureReadDto
import com.ixtetia.models.dtos.ListDto
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class RosterViewModel @Inject constructor(
    private val dataManager: DataManager
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val _featureFlags = MutableLiveData<ListDto<FeatureReadDto>>()
    val featureFlags: LiveData<ListDto<FeatureReadDto>> = _featureFlags

    private val _error = MutableLiveData<NetworkError>()
    val error: LiveData<NetworkError> = _error

    init {
        loadFeatures()
    }

    private fun loadFeatures() {
        compositeDisposable.add(
            dataManager.refreshFeatureFlags()
                .subscribeBy(defaultErrorHandler()) { result ->
                    _featureFlags.value = result
                }
        )
    }

    override fun onCleared() {
        // Disposing of the in-flight request means no result is written after the ViewModel is
        // cleared.
        compositeDisposable.clear()
        super.onCleared()
    }
}
