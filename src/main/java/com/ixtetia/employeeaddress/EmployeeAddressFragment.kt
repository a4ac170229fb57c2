/*
 * A full-screen dialog lets the user edit a street address through a Places prediction list, a
 * list of address component items and a map showing one marker. The view model drives the screen
 * through LiveData. Query data updates the search bar and filters the predictions, and country
 * data narrows the prediction bounds. Content data refills the component list, and one-shot
 * actions go through action(). Typed search text flows back to the view model after a 500 ms
 * debounce. Geocoder lookups run on a background thread, and their results are applied on the UI
 * thread.
 */
package com.ixtetia.employeeaddress

import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.datacache.DataManager
import com.ixtetia.employeeaddress.databinding.FragmentEmployeeAddressBinding
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.EmployeeContactDetails
import com.ixtetia.models.NetworkError
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.selection.SelectionHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.RectangularBounds
import com.jakewharton.rxbinding3.appcompat.queryTextChanges
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

@AndroidEntryPoint
class EmployeeAddressFragment : Hilt_EmployeeAddressFragment() {

    companion object {

        /**
         * One key serves two lookups: newInstance writes the initial components to arguments under
         * it, and onCreate reads it from saved state first, then from arguments.
         */
        const val ADDRESS = "components"

        /** Bridges for MapReadyDispatcher (case 0) and FocusChangeDispatcher (case 0). */
        @JvmStatic
        fun onMapReady(fragment: EmployeeAddressFragment, map: GoogleMap) = fragment.onMapReady(map)

        /**
         * Forwards focus to the view model, the same effect as the listener set on the search view
         * in onViewCreated.
         */
        @JvmStatic
        fun onSearchFocusChange(fragment: EmployeeAddressFragment, view: View, hasFocus: Boolean) =
            fragment.viewModel.setSearchBarFocused(hasFocus)

        val TAG = "EmployeeAddressFragment"

        /**
         * The callback is kept only in a field, not in the bundle, so it does not survive
         * recreation; onSaveInstanceState and onCreate deal with that.
         */
        fun newInstance(
            components: EmployeeContactDetails.StreetAddresses,
            onSave: (data: EmployeeContactDetails.StreetAddresses) -> Unit
        ) = EmployeeAddressFragment().apply {
            cachedOnSave = onSave
            arguments = bundleOf(ADDRESS to components)
        }

    }

    /**
     * Holds the map once getMapAsync delivers it, plus the one marker currently shown;
     * updateMarkerForAddress replaces that marker.
     */
    class SingleMarkerMap {

        var map: GoogleMap? = null
        var marker: Marker? = null

    }

    private val viewModel: EmployeeAddressViewModel by viewModels()

    @Inject
    lateinit var dataManager: DataManager
    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider

    /**
     * Null on a recreated instance, in which case confirmation just closes the dialog.
     */
    private var cachedOnSave: ((data: EmployeeContactDetails.StreetAddresses) -> Unit)? = null
    val cachedSingleMarkerMap = SingleMarkerMap()

    /**
     * Holds the search-text subscription and is cleared in onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Assigned in onCreateView; the isInitialized guards cover calls that can arrive when no view
     * was ever created.
     */
    private lateinit var binding: FragmentEmployeeAddressBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lazy adapter may already exist, since onCreate touches it to attach the click
        // listener.
        binding.recyclerViewPredictions.adapter = adapter
        binding.recyclerViewAddressComponents.adapter = GroupAdapter<GroupieViewHolder>()
            .apply {
                add(section)
            }

        // MapView needs its host's lifecycle forwarded by hand: onCreate here, onResume and
        // onDestroy below.
        binding.mapView.apply {
            onCreate(savedInstanceState)
            getMapAsync(::onMapReady)
        }

        viewModel.predictionBoundsData.observe(viewLifecycleOwner, ::updateAdapterForBounds)
        loader.observe(viewModel.showLoading, this)
        // The query is written back into the search view only when the view model flags updateUi,
        // but the prediction filter is updated on every emission.
        viewModel.predictionQueryData.observe(viewLifecycleOwner) { (query, updateUi) ->

            if (updateUi) {

                updateSearchBarForQuery(query)
            }

            updateAdapterFilterForQuery(query)
        }
        viewModel.contentData.observe(viewLifecycleOwner) { components ->

            section.update(components.map { component -> EmployeeAddressItem(component, viewModel.onAddressActionListener) })
        }
        // Only a non-null result of consume() is passed to action().
        viewModel.actionState.observe(viewLifecycleOwner) { state ->

            state.consume()?.let { action(it) }
        }

        binding.searchView.apply {

            // Keeps the search field expanded, and a click on it forces it open again.
            setIconifiedByDefault(false)
            setOnClickListener {
                isIconified = false
            }

            // skipInitialValue drops the text emitted at subscription. The debounce collapses a
            // burst of typing into one call with the last text, so "12 Main" typed quickly is sent
            // once after a half-second pause. debounce emits on a background scheduler, so
            // observeOn moves delivery back to main.
            queryTextChanges()
                .skipInitialValue()
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(
                    onError = defaultErrorHandler(),
                    onComplete = defaultCompleteHandler()
                ) { query -> viewModel.onQueryTextChange(query.toString()) }
                .addTo(compositeDisposable)

            setOnQueryTextFocusChangeListener { _, hasFocus -> viewModel.setSearchBarFocused(hasFocus) }
        }
    }

    override fun onResume() {
        super.onResume()

        binding.mapView.apply {
            onResume()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // This flag is the signal onCreate checks to close a restored instance.
        outState.putBoolean("dismiss", true)
    }

    override fun onDestroy() {
        super.onDestroy()

        // binding may never have been set if onCreate dismissed before a view existed.
        if (::binding.isInitialized) binding.mapView.onDestroy()
        compositeDisposable.clear()
        cachedSingleMarkerMap.map?.clear()
    }

    private fun action(action: EmployeeAddressViewModel.Action) {

        when (action) {
            // Dismiss and OnConfirmation both end in dismiss(); OnConfirmation first hands the new
            // address to the save callback, if there is one.
            EmployeeAddressViewModel.Action.Dismiss -> dismiss()
            is EmployeeAddressViewModel.Action.OnConfirmation -> {

                cachedOnSave?.invoke(action.newAddress)

                dismiss()
            }
            is EmployeeAddressViewModel.Action.SelectCountry -> showSelectCountry(action.countries)
            is EmployeeAddressViewModel.Action.ClearSearchFocus -> binding.searchView.clearFocus()
            is EmployeeAddressViewModel.Action.OnNetworkError -> showDialogWithNetworkError(action.networkError, dataManager)
            is EmployeeAddressViewModel.Action.SetMarker -> updateMarkerForAddress(action.address)
        }
    }

    /**
     * Zoom gestures stay on while scrolling is off, so the user cannot pan away from where
     * updateMarkerForAddress centred the camera.
     */
    private fun onMapReady(map: GoogleMap) {
        cachedSingleMarkerMap.map = map

        map.uiSettings?.apply {
            isZoomGesturesEnabled = true
            isScrollGesturesEnabled = false
        }

        MapsInitializer.initialize(activity)
    }

    private fun showDialogWithNetworkError(networkError: NetworkError, dataManager: DataManager) {
        NetworkErrorDialog.Builder()
            .setShowOffline(dataManager.canGoOffline)
            .setNetworkError(networkError)
            .build()
            .show(requireContext())
    }

    private fun showSelectCountry(countries: List<IdentityDto>) {
        SelectionHelper.selectSingleItem(
            "Country",
            countries,
            activity,
            null
        ) { country -> viewModel.onCountrySelected(country) }
    }

    /**
     * A blank query leaves the previous filter result in place instead of clearing it.
     */
    private fun updateAdapterFilterForQuery(query: String) {

        if (!query.isBlank()) {

            adapter.filter.filter(query)
        }
    }

    private fun updateSearchBarForQuery(query: String) {

        if (::binding.isInitialized) binding.searchView.setQuery(query, false)
    }

    /**
     * Geocodes the country name, or "Australia" when it is null, and takes the first match. The
     * bounds are a zero-size rectangle whose two corners are the same point. The Geocoder lookup
     * blocks, which is why it runs in doAsync. With no match or no coordinates, the bounds stay
     * unchanged.
     */
    private fun updateAdapterForBounds(country: String?) {
        doAsync {

            val address = Geocoder(requireContext())
                .getFromLocationName(country ?: "Australia", 1)?.getOrNull(0)

            if (address?.hasLatitude() == true && address.hasLongitude()) {

                val bounds = LatLng(address.latitude, address.longitude).let { latLng ->
                    RectangularBounds.newInstance(latLng, latLng)
                }

                uiThread {

                    adapter.setPredictionBounds(bounds)
                }
            }
        }
    }

    /**
     * Uses the same lookup for the address text. On the UI thread it removes any previous marker,
     * animates to zoom 19 and adds a flat marker with an empty title, so at most one marker is
     * ever tracked. If the map is not ready yet, marker becomes null.
     */
    private fun updateMarkerForAddress(location: String) {
        doAsync {

            val address = Geocoder(requireContext())
                .getFromLocationName(location, 1)?.getOrNull(0)

            if (address?.hasLatitude() == true && address.hasLongitude()) {

                val latLng = LatLng(address.latitude, address.longitude)

                uiThread {

                    cachedSingleMarkerMap.apply {

                        marker?.remove()
                        map?.animateCamera(
                            CameraUpdateFactory.newLatLngZoom(latLng, 19f)
                        )
                        marker = map?.addMarker(MarkerOptions().apply {

                            position(latLng)
                            flat(true)
                            title("")
                        })
                    }
                }
            }
        }
    }

    /**
     * Skipped when the fragment is detached or its state is already saved, because dismissing then
     * would commit a fragment transaction after state loss.
     */
    override fun dismiss() {
        if (isAdded && !isStateSaved) super.dismiss()
    }

    override fun getTheme(): Int = R.style.Theme_Dialog_Fullscreen

    /**
     * Giving the binding the view lifecycle owner and the view model lets layout expressions
     * observe the view model's LiveData.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentEmployeeAddressBinding.inflate(inflater, container, false).apply {

            lifecycleOwner = viewLifecycleOwner
            viewmodel = this@EmployeeAddressFragment.viewModel
        }

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A restored instance has lost its save callback, so it closes itself.
        if (savedInstanceState?.getBoolean("dismiss") == true) {

            // Returning here skips the listener and default-address setup for the instance being
            // closed.
            dismiss()
            return
        }

        adapter.also {

            it.setPredictionClickListener(viewModel)
        }
        // Saved state takes precedence over arguments; the safe cast yields null when neither
        // holds a StreetAddresses.
        viewModel.setDefaultAddressComponents(
            (savedInstanceState?.get(ADDRESS) ?: arguments?.get(ADDRESS)) as? EmployeeContactDetails.StreetAddresses,
            true
        )
    }

    private val adapter: PlacesAutoCompleteAdapter by lazy {

        // The Places SDK is initialized only if not already done, before the adapter is built.
        if (!Places.isInitialized()) {

            Places.initialize(requireContext(), "YOUR_PLACES_API_KEY")
        }

        PlacesAutoCompleteAdapter(requireContext())
    }
    /**
     * Holds the address component items, replaced as a whole on each contentData update.
     */
    private val section = Section()

}
