/*
 * Backs an address-editing screen: it keeps the current address as a list of editable components,
 * mirrors them into LiveData for the view, and turns view events into one-shot Action events.
 * Components come from a region-specific mapping, either from a passed StreetAddresses, a chosen
 * country, or a Google place lookup fetched through the repository. Each rebuild flows through
 * setDefaultAddressComponents, which refreshes the content, prediction bounds, map marker and
 * search query in that order. Confirmation validates the components and either emits the mapped
 * address or reposts the list so errors show.
 */
package com.ixtetia.employeeaddress

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.address.ModuleRegionExtensions
import com.ixtetia.common.extensions.countries
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.ModuleRegion
import com.ixtetia.modelextensions.toIdentity
import com.ixtetia.models.AddressComponent
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.EmployeeContactDetails.StreetAddresses
import com.ixtetia.models.Event
import com.ixtetia.models.GoogleMapsComponents
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.networking.NetworkExtensions
import com.google.android.libraries.places.api.model.Place
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.Disposable
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class EmployeeAddressViewModel @Inject constructor(
    private val repository: EmployeeAddressRepository,
    private val baseSchedulerProvider: BaseSchedulerProvider,
    private val preferences: IPreference,
) : ViewModel(), PlacesAutoCompleteAdapter.PredictionListener {
    private val _contentData: MutableLiveData<List<AddressComponent>> = MutableLiveData<List<AddressComponent>>(emptyList<AddressComponent>())
    private val _actionState: MutableLiveData<Event<Action>> = MutableLiveData<Event<Action>>()
    private val _showLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    private val _showPredictions: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    private val _predictionBoundsData: MutableLiveData<String> = MutableLiveData<String>("")
    /**
     * The second value of the pair tells the view whether to overwrite the search bar text with
     * the first value; typed queries send false, addresses built from components send true.
     */
    private val _predictionQueryData: MutableLiveData<Pair<String, Boolean>> = MutableLiveData<Pair<String, Boolean>>(
        "".to<String, Boolean>(false)
    )

    /**
     * Type, components and coordinate last taken from an address loaded with overwrite enabled;
     * onConfirm copies them onto the address it emits, so they start as "HomeAddress", null and
     * null.
     */
    private var cachedStreetAddressType = "HomeAddress"
    private var cachedStreetAddressComponents: List<StreetAddresses.Component>? = null
    private var cachedStreetAddressCoordinate: StreetAddresses.Coordinate? = null
    /**
     * Predictions are shown only while this is true and the query is not blank.
     */
    private var searchBarFocused: Boolean = false

    private var currentAddressComponents = emptyList<AddressComponent>()
    /**
     * Holds the last country sent as bounds, so repeated rebuilds within the same country emit
     * nothing new.
     */
    private var lastCountryForPredictionBounds: String? = null
    /**
     * Holds the pending Google lookup so a newer selection or onCleared can dispose it.
     */
    private var googleComponentsQueryDisposable: Disposable? = null

    val predictionBoundsData: LiveData<String>
        get() = _predictionBoundsData

    val predictionQueryData: LiveData<Pair<String, Boolean>>
        get() = _predictionQueryData

    val contentData: LiveData<List<AddressComponent>>
        get() = _contentData

    val actionState: LiveData<Event<Action>>
        get() = _actionState

    val showLoading: LiveData<Boolean>
        get() = _showLoading

    val showPredictions: LiveData<Boolean>
        get() = _showPredictions

    val onAddressActionListener: EmployeeAddressItem.AddressComponentAction =
        object : EmployeeAddressItem.AddressComponentAction {
            // Only on losing focus is the edited address turned into display text and pushed to
            // both the search bar and the marker.
            override fun onFocusChanged(focused: Boolean) {
                if (!focused) {
                    val currentRegion = ModuleRegion.Companion.getByValue(currentCountry)
                    val displayAddress = with(ModuleRegionExtensions) {
                        currentRegion.mapToDisplayAddress(currentAddressComponents)
                    }

                    updatePredictionQuery(displayAddress, true)
                    updateMarkerLocation(displayAddress)
                }
            }

            override fun onTextChanged(name: String, newText: String?) {
                // Edits the matching component in place and clears its error, without reposting
                // contentData; the change is read later by validation and mapping. An unknown name
                // does nothing.
                currentAddressComponents.firstOrNull { component ->
                    component.name == name
                }?.apply {
                    value = newText
                    showError = false
                }
            }

            override fun onSelectCountry() {
                // distinctBy keeps the first locale for each display name, so locales sharing a
                // country name appear once.
                _actionState.value = Event(Action.SelectCountry(countries().map<Locale, IdentityDto> { it.toIdentity() }
                    .distinctBy(fun(it: IdentityDto): String? { return it.name}) ))
            }
        }

    /**
     * Value of the first component flagged as the country, or null if none exists or it has no
     * value.
     */
    private val currentCountry: String?
        get() = currentAddressComponents.firstOrNull {
            component -> component.isCountry
        }?.value

    /**
     * Reads the showError flags, so it reflects only the last validateAddress run or edits that
     * cleared flags.
     */
    private val invalidAddressComponents: List<AddressComponent>
        get() = currentAddressComponents.filter(
            fun(it: AddressComponent): Boolean {
                return it.showError
            }
        )

    fun onCancel() {
        _actionState.value = Event(Action.Dismiss)
    }

    private fun mapGoogleComponentsToStreetAddress(
        googleComponents: GoogleMapsComponents
    ): StreetAddresses {
        // Only the first Google result is used; the region comes from the long name of its first
        // component typed "country", and a missing result passes null into the mapping.
        val googleAddress = (googleComponents.results?.firstOrNull())
        val currentRegion =  ModuleRegion.Companion.getByValue(
            googleAddress?.address_components?.firstOrNull { component ->
                component?.types?.contains("country") ?: false
            }?.long_name)
        return with(ModuleRegionExtensions) { currentRegion.mapToStreetAddress(googleAddress) }
    }

    private fun mapToStreetAddress(): StreetAddresses {
        val currentRegion = ModuleRegion.Companion.getByValue(currentCountry)
        return with(ModuleRegionExtensions) { currentRegion.mapToStreetAddress(currentAddressComponents) }
    }

    private fun updateMarkerLocation(address: String) {
        _actionState.value = Event(Action.SetMarker(address))
    }

    private fun updatePredictionBounds() {
        // Bounds fall back to Australia while no country is set
        val boundsCountry = currentCountry ?: "Australia"
        if (lastCountryForPredictionBounds != boundsCountry) {
            lastCountryForPredictionBounds = boundsCountry
            // Example: with no country set the first call stores and emits "Australia"; a later
            // call still without a country finds it unchanged and emits nothing.
            _predictionBoundsData.value?.let {
                _predictionBoundsData.value = boundsCountry
            }
        }
    }

    private fun updatePredictionQuery(query: String, updateSearchBar: Boolean) {
        _predictionQueryData.value?.apply {
            _predictionQueryData.value = query to updateSearchBar
        }
        updatePredictionView(query)
    }

    private fun updatePredictionView(newQuery: String? = null) {
        // An explicit query decides visibility; when called without one, the query already stored
        // in predictionQueryData is used instead.
        newQuery?.let {
            _showPredictions.value =
                searchBarFocused && newQuery.isNeitherNullNorBlank
        } ?: run {
            val cachedQuery = _predictionQueryData.value?.first
            _showPredictions.value = searchBarFocused && cachedQuery.isNeitherNullNorBlank
        }

    }

    private fun updateWithCachedData(newAddress: StreetAddresses): StreetAddresses {
        // Everything but type, components and coordinate comes from the freshly mapped address.
        return newAddress.copy(
            type = cachedStreetAddressType,
            components = cachedStreetAddressComponents,
            coordinate = cachedStreetAddressCoordinate
        )
    }

    private fun validateAddress() {
        val currentRegion = ModuleRegion.Companion.getByValue(currentCountry)
        with(ModuleRegionExtensions) {
            // Example: if the region rules reject a component named "postcode", only that
            // component gets showError true and every other one is reset to false.
            currentRegion.validateAddressComponents(currentAddressComponents)
        }.map { it.name }.let { invalidComponents ->
            currentAddressComponents.forEach { it.showError = it.name in invalidComponents }
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // Disposing stops a pending lookup from writing to LiveData after the ViewModel is gone.
        googleComponentsQueryDisposable?.dispose()
    }

    fun onConfirm() {
        // Validation must run first because invalidAddressComponents reads the flags it sets.
        validateAddress()

        if (invalidAddressComponents.isEmpty()) {
            val newAddress = updateWithCachedData(mapToStreetAddress())
            _actionState.value = Event(Action.OnConfirmation(newAddress))
            return
        }

        _contentData.value?.apply {
            // Reposting the list lets the view redraw with the new error flags when confirmation
            // fails.
            _contentData.value = currentAddressComponents.map { it.clone() }
        }
    }

    fun onCountrySelected(selectedCountryIdentityDto: IdentityDto) {
        val newCountry =
            countries()[selectedCountryIdentityDto.id.toInt()].country
        // The address is reset only when the chosen name differs from the current country; false
        // keeps the cached type, components and coordinate.
        if (currentCountry != selectedCountryIdentityDto.name) {
            setDefaultAddressComponents(StreetAddresses(
                countryCode = newCountry
            ), false)
        }
    }

    override fun onPredictionSelected(place: Place) {
        // Disposing the earlier request ensures only the latest selected place can update the
        // form.
        googleComponentsQueryDisposable?.dispose()
        googleComponentsQueryDisposable = with(NetworkExtensions) {
            // The fetch and mapping run on the io scheduler; results are observed on main so
            // LiveData can be set directly.
            repository
                .loadGoogleComponents(place.address ?: "")
                .subscribeOn(baseSchedulerProvider.io())
                .mapResult { googleAddressData ->
                    mapGoogleComponentsToStreetAddress(googleAddressData)
                }.observeOn(baseSchedulerProvider.main())
                .doOnSubscribe { _showLoading.value = true
                    // Leaving search focus hides the prediction list while the lookup loads.
                    setSearchBarFocused(false)
                }.doFinally { _showLoading.value = false
                }.subscribe(
                    { networkState ->
                        when (networkState) {
                            is NetworkStateHandler.Success ->
                                setDefaultAddressComponents(networkState.data, true)

                            is NetworkStateHandler.Error ->
                                _actionState.value = Event(Action.OnNetworkError(networkState.error))
                        }
                    },
                    defaultErrorHandler()
                )
        }
    }

    /**
     * Typed queries update predictions without rewriting the search bar.
     */
    fun onQueryTextChange(query: String) = updatePredictionQuery(query, false)

    fun setDefaultAddressComponents(
        address: StreetAddresses?,
        overwriteCachedStreetAddressData: Boolean = false
    ) {
        // A non-blank country code picks the region; a null address, null code or blank code falls
        // back to the stored preference region.
        val currentRegion = address?.countryCode?.let {
            if (it.isNotBlank()) ModuleRegion.Companion.getByValue(address.countryCode) else {
                preferences.moduleRegion
            }
        } ?: run {
            preferences.moduleRegion
        }

        if (overwriteCachedStreetAddressData) {
            cachedStreetAddressType = address?.type ?: "HomeAddress"
            cachedStreetAddressComponents = address?.components
            cachedStreetAddressCoordinate = address?.coordinate
        }

        // Components must be replaced before the steps below, since bounds, marker and query all
        // read currentAddressComponents or currentCountry.
        currentAddressComponents = with(ModuleRegionExtensions) { currentRegion.mapToAddressComponents(address) }
        _contentData.value?.apply {
            _contentData.value = currentAddressComponents.map { it.clone() }
        }
        updatePredictionBounds()
        val displayAddress = with(ModuleRegionExtensions) { currentRegion.mapToDisplayAddress(currentAddressComponents) }
        updateMarkerLocation(displayAddress)

        updatePredictionQuery(displayAddress, true)
    }

    fun setSearchBarFocused(isFocused: Boolean?)
    {
        // Null counts as unfocused.
        searchBarFocused = (isFocused ?: false)
        updatePredictionView()
    }

    companion object {
        /** The loading flag reset that DispatchingRunnable (case 0) runs after a request. */
        @JvmStatic
        fun hideLoading(viewModel: EmployeeAddressViewModel) {
            viewModel._showLoading.value = false
        }
    }

    sealed class Action {
        object Dismiss : Action()
        object ClearSearchFocus : Action()
        data class OnNetworkError(val networkError: NetworkError) : Action()
        data class OnConfirmation(val newAddress: StreetAddresses) : Action()
        data class SelectCountry(val countries: List<IdentityDto>) : Action()
        data class SetMarker(val address: String) : Action()
    }
}
