// Stand-in for the Places SDK for Android 3.x (com.google.android.libraries.places:places), which the
// registry does not serve; written from the app's calls, not from the library's source.
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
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
 * Entry point of Places. This stand-in's client asks no Google service: it answers autocomplete
 * queries with the addresses the device's Geocoder finds for the query, and fetchPlace with the
 * place behind a prediction it gave (or a place with just the id).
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
        return new GeocoderPlacesClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    private static final class GeocoderPlacesClient implements PlacesClient {
        private final Context context;
        private final Map<String, Place> places = new ConcurrentHashMap<>();

        GeocoderPlacesClient(Context context) {
            this.context = context;
        }

        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            List<AutocompletePrediction> predictions = new ArrayList<>();
            String query = request.getQuery();
            if (query == null || query.trim().isEmpty() || !Geocoder.isPresent()) {
                return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(predictions));
            }
            try {
                List<Address> addresses = new Geocoder(context).getFromLocationName(query, 5);
                if (addresses != null) {
                    for (Address address : addresses) {
                        StringBuilder full = new StringBuilder();
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                            if (full.length() > 0) full.append(", ");
                            full.append(address.getAddressLine(i));
                        }
                        String fullText = full.length() > 0 ? full.toString() : query;
                        String primary = address.getFeatureName() != null ? address.getFeatureName() : fullText;
                        String placeId = "geocoder:" + Integer.toHexString(fullText.hashCode());
                        Place.Builder place = Place.builder().setId(placeId).setName(primary).setAddress(fullText);
                        if (address.hasLatitude() && address.hasLongitude()) {
                            place.setLatLng(new LatLng(address.getLatitude(), address.getLongitude()));
                        }
                        places.put(placeId, place.build());
                        predictions.add(AutocompletePrediction.builder(placeId)
                                .setPrimaryText(primary)
                                .setSecondaryText(address.getLocality() != null ? address.getLocality() : "")
                                .setFullText(fullText)
                                .build());
                    }
                }
            } catch (Exception e) {
                return Tasks.forException(e);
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
