// Stand-in for the Places SDK for Android 3.x (com.google.android.libraries.places:places), which the
// registry does not serve; written from the app's calls, not from the library's source.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Entry point of Places. This stand-in's client searches nothing and asks no service: it keeps what
 * it is given, answering an autocomplete query with the typed text as the one prediction, and
 * fetchPlace with the place behind a prediction it gave (its text as name and address), or a place
 * with just the id.
 */
public final class Places {

    private static volatile String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        Places.apiKey = apiKey;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new KeepingPlacesClient();
    }

    private static final class KeepingPlacesClient implements PlacesClient {
        private final Map<String, Place> places = new ConcurrentHashMap<>();

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            String query = request.getQuery() == null ? "" : request.getQuery().trim();
            if (!query.isEmpty()) {
                String placeId = "typed:" + query;
                places.put(placeId, Place.builder().setId(placeId).setName(query).setAddress(query).build());
                predictions.add(AutocompletePrediction.builder(placeId).setPrimaryText(query).setFullText(query).build());
            }
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            Place place = places.get(request.getPlaceId());
            if (place == null) {
                place = Place.builder().setId(request.getPlaceId()).build();
            }
            return Tasks.forResult(FetchPlaceResponse.newInstance(place));
        }
    }
}
