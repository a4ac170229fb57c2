package com.zalnevan.fragments.pendingactions.pages.roster

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.datacache.DataManager
import com.ixtetia.models.NetworkError
import com.ixtetia.models.dtos.FeatureReadDto
import com.ixtetia.models.dtos.ListDto
import nc.e
import ub.a_2

class RosterViewModel(
    private val dataManager: DataManager
) : ViewModel() {

    private val compositeDisposable = a_2()

    private val _featureFlags = MutableLiveData<ListDto<FeatureReadDto>>()
    val featureFlags: LiveData<ListDto<FeatureReadDto>> = _featureFlags

    private val _error = MutableLiveData<NetworkError>()
    val error: LiveData<NetworkError> = _error

    init {
        loadFeatures()
    }

    /**
     * Runs once from init, so each ViewModel instance fetches the flags a single time. The
     * subscription is held in compositeDisposable.
     */
    private fun loadFeatures() {
        compositeDisposable.b(
            dataManager.refreshFeatureFlags()
                .e(defaultErrorHandler()) { result ->
                    _featureFlags.j(result)
                }
        )
    }
}
