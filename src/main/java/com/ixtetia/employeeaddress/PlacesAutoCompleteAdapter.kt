/*
 * Shows Google Places address predictions for typed text in a RecyclerView and, when a row is
 * tapped, fetches that place and passes it to a listener. performFiltering runs off the main
 * thread and calls getPredictions, which blocks on the request; publishResults swaps the
 * prediction list and redraws, and onBindViewHolder and onClick read that list by position.
 * Client, list, bounds and listener sit in the companion and are shared by all instances, so set
 * bounds and the listener before filtering and tapping.
 */
package com.ixtetia.employeeaddress

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient

import java.util.concurrent.TimeUnit

class PlacesAutoCompleteAdapter(context: Context) : RecyclerView.Adapter<PlacesAutoCompleteAdapter.PredictionHolder>(), Filterable {

    /**
     * Kept in the companion because PredictionHolder is a nested, not inner, class and can reach
     * only these members, not an adapter instance.
     */
    companion object {
        lateinit var placesClient: PlacesClient
        private var predictionList: java.util.ArrayList<PredictionHolder.PlaceAutocomplete> = ArrayList()
        private var predictionBounds: RectangularBounds? = null
        internal var predictionListener: PredictionListener? = null
    }

    init {
        // Each new adapter replaces the shared client, so holders from older adapters use the
        // newest one.
        placesClient = Places.createClient(context)
    }

    /**
     * Runs synchronously and returns an empty list when the request fails or times out;
     * Tasks.await must not run on the main thread, so call this only from performFiltering.
     */
    private fun getPredictions(constraint: CharSequence, bounds: RectangularBounds?): ArrayList<PredictionHolder.PlaceAutocomplete> {
        val resultList = ArrayList<PredictionHolder.PlaceAutocomplete>()
        val token = AutocompleteSessionToken.newInstance()
        val requestBuilder = FindAutocompletePredictionsRequest.builder().setTypeFilter(TypeFilter.ADDRESS).setSessionToken(token).setQuery(constraint.toString())

        // Null bounds sends the query with no location bias.
        if (bounds != null) {
            requestBuilder.setLocationBias(bounds)
        }

        val request = requestBuilder.build()

        val autocompletePredictions = placesClient.findAutocompletePredictions(request)

        // Block and wait for at most 60s for a result from the API.
        try {
            // A timeout, interruption or failed task lands in the catch; the task is then not
            // successful, so predictions becomes null.
            Tasks.await(autocompletePredictions, 60, TimeUnit.SECONDS)
        } catch (e: Exception) {
            // Failures are handled by the success check below
        }

        // Confirm that the query completed successfully
        val predictions = if (autocompletePredictions.isSuccessful) {
            autocompletePredictions.result
        } else {
            null
        }

        if (predictions != null) {
            predictions.autocompletePredictions?.let { predictionResults ->
                for (prediction in predictionResults) {
                    // Primary text becomes area, which toString returns, and full text becomes
                    // address, which is what a row displays.
                    resultList.add(PredictionHolder.PlaceAutocomplete(prediction.placeId, prediction.getPrimaryText(null).toString(),
                        prediction.getFullText(null).toString()))
                }
            }
        }

        return resultList
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                // Null or blank text leaves values null and count 0, so publishResults keeps the
                // old list: clearing the field still shows the last predictions.
                if (constraint != null && !constraint.isBlank()) {
                    // Query the autocomplete API for the entered constraint
                    val newList = getPredictions(constraint, predictionBounds)
                    filterResults.values = newList
                    filterResults.count = newList.size
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Replaces predictionList on the main thread when new results exist, then redraws.
                @Suppress("UNCHECKED_CAST")
                (results?.values as? ArrayList<PredictionHolder.PlaceAutocomplete>)?.let { predictionList = it }
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount() = predictionList.size

    fun setPredictionBounds(newBounds: RectangularBounds) {
        predictionBounds = newBounds
    }

    fun setPredictionClickListener(listener: PredictionListener) {
        predictionListener = listener
    }

    override fun onBindViewHolder(holder: PredictionHolder, position: Int) {
        // Binds from a copy holding only PlaceAutocomplete entries; a position outside it leaves
        // the row's earlier text in place.
        val filteredList = (predictionList.clone() as ArrayList<*>).filterIsInstance<PredictionHolder.PlaceAutocomplete>()

        if(position in filteredList.indices)
            holder.address.text = filteredList[position].address
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PredictionHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_place_layout, parent, false)
        return PredictionHolder(itemView)
    }

    interface PredictionListener {
        fun onPredictionSelected(place: Place)
    }

    class PredictionHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var address: TextView = itemView.findViewById(R.id.place_address)

        init {
            itemView.setOnClickListener(this)
        }

        /**
         * Reads the same shared list as onBindViewHolder; an adapterPosition of -1, or one past
         * the end after the list shrank, does nothing.
         */
        override fun onClick(v: View?) {
            val filteredList = (predictionList.clone() as ArrayList<*>).filterIsInstance<PlaceAutocomplete>()

            val resultSize = filteredList.size
            if (adapterPosition >= 0 && adapterPosition < resultSize) {
                val result = filteredList[adapterPosition]

                // The click listener is on itemView, so the item layout's root must have the id
                // place_item_view or taps do nothing.
                when (v?.id) {
                    R.id.place_item_view -> {
                        // Only ID, NAME, LAT_LNG and ADDRESS are requested, so only those fields
                        // can be relied on in the Place given to the listener.
                        val request = FetchPlaceRequest.builder(result.placeId, listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS)).build()

                        // The listener fires asynchronously on success only; failures are dropped
                        // and no listener call happens.
                        placesClient.fetchPlace(request).addOnSuccessListener { response ->
                            predictionListener?.onPredictionSelected(response.place)
                        }.addOnFailureListener { }
                    }
                }
            }
        }

        class PlaceAutocomplete internal constructor(val placeId: String, private val area: CharSequence, val address: CharSequence) {
            override fun toString(): String {
                return area.toString()
            }
        }
    }
}
