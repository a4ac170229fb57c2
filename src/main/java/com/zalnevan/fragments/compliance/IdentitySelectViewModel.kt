/*
 * Loads the current organization's projects, roles or qualifications and groups them by first
 * letter. It pairs that grouping with the repository's stored filter selection for the same kind
 * and publishes both as a ViewState. onAttach must run first, because it sets identitySource,
 * which every other path reads. getIdentities fetches on the io scheduler, then reads the filters
 * once and delivers the result on the main scheduler. Success goes to viewState; failures go to
 * event. onIdentitiesSelected writes a chosen list back into the matching repository filter.
 */
package com.zalnevan.fragments.compliance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.datacache.DataManager
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Resource
import com.ixtetia.models.dtos.IdentityDto
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@HiltViewModel
class IdentitySelectViewModel @Inject constructor(
        private val schedulerProvider: BaseSchedulerProvider,
        internal val repository: ComplianceRepository,
        private val dataManager: DataManager
) : ViewModel() {

    /**
     * Collects every fetch subscription so that onCleared can clear them and no result arrives
     * after the ViewModel ends.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _viewState = MutableLiveData<Resource<ViewState>>()
    private val _event = MutableLiveData<Event<UiEvent>>()
    val event: LiveData<Event<UiEvent>>
        get() = _event
    val viewState: LiveData<Resource<ViewState>>
        get() = _viewState

    /**
     * Set only by onAttach, so calling onRefresh or onIdentitiesSelected before it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var identitySource: IdentitySource

    /**
     * identityMap is keyed by the grouping letter, and identitySelection is the stored filter list
     * for the same source.
     */
    data class ViewState(
            val identityMap: Map<Char, List<IdentityDto>>,

            val identitySelection: List<IdentityDto>
    )

    enum class IdentitySource { PROJECT, ROLE, QUALIFICATION }

    init {
        // Because this sets a value up front, the null checks at the loading and success steps
        // always find one.
        _viewState.value = Resource.loading()
    }

    fun onAttach(source: IdentitySource) {
        identitySource = source
        getIdentities(false)
    }

    override fun onCleared() {
        compositeDisposable.clear()
    }

    fun onIdentitiesSelected(identities: List<IdentityDto>) {
        when (identitySource) {
            IdentitySource.PROJECT -> repository.setProjectFilters(identities)
            IdentitySource.ROLE -> repository.setRoleFilters(identities)
            IdentitySource.QUALIFICATION -> repository.setQualificationFilters(identities)
        }
    }

    fun onRefresh() {
        getIdentities(true)
    }

    private fun getIdentities(skipCache: Boolean) {

        // skipCache is passed straight to the repository, true from onRefresh and false from
        // onAttach. For example, names "beta", "9lives" and "" map to {'B': [beta], '#': [9lives,
        // ""]}.
        val networkOperation = when (identitySource) {
            IdentitySource.PROJECT -> repository.getProjects(dataManager.currentOrg.organizationId, skipCache)
            IdentitySource.ROLE -> repository.getRoles(dataManager.currentOrg.organizationId, skipCache)
            IdentitySource.QUALIFICATION -> repository.getQualifications(dataManager.currentOrg.organizationId, skipCache)
        }.subscribeOn(schedulerProvider.io()).map {
            // Group identities by their upper-cased first letter; anything outside A-Z goes under '#'
            when (it) {
                is NetworkStateHandler.Success -> NetworkStateHandler.Success(it.data.groupBy { identity ->
                    identity.name.firstOrNull()?.uppercaseChar()?.takeIf { char ->
                        ('A'..'Z').any { letter -> letter == char }
                    } ?: '#'
                })
                is NetworkStateHandler.Error -> it
            }
        }

        val disposable = networkOperation.flatMap {
            // firstOrError takes one snapshot of the filters instead of following later changes.
            // If that stream completes empty, the error reaches the handler at the end of the
            // chain.
            repository.observeFilters().firstOrError().map { filters ->
                when (identitySource) {
                    IdentitySource.PROJECT -> filters.projects
                    IdentitySource.ROLE -> filters.roles
                    IdentitySource.QUALIFICATION -> filters.qualifications
                }
            }.map { selection ->
                when (it) {
                    is NetworkStateHandler.Success -> NetworkStateHandler.Success(ViewState(it.data, selection))
                    is NetworkStateHandler.Error -> it
                }
            }
        }.observeOn(schedulerProvider.main()).doOnSubscribe {
            // Re-emits loading with the previous data, so a refresh keeps the last list available
            // while fetching.
            _viewState.value?.let { previous ->
                _viewState.value = Resource.loading(previous.data)
            }
        }.subscribe({
            when (it) {
                is NetworkStateHandler.Success -> {
                    _viewState.value?.also { _ ->
                        _viewState.value = Resource.success(it.data)
                    }
                }
                is NetworkStateHandler.Error -> {
                    // On a network error, viewState is left in its loading state and the failure
                    // is reported only through the event.
                    _event.value = Event(UiEvent.Error(networkError = it.error))
                }
            }
        }, {
                    // Catches exceptions raised anywhere in the chain, such as the filters stream
                    // completing empty.
                    _event.value = Event(UiEvent.Error(message = it.message ?: "An application error occurred"))
                })

        compositeDisposable.add(disposable)
    }

    /**
     * A sealed hierarchy with only the Error case, so a when over it needs only that branch to be
     * exhaustive.
     */
    sealed class UiEvent {
        data class Error(
                val message: String? = null,
                val networkError: NetworkError? = null
        ) : UiEvent()
    }
}
