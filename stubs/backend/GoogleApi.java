// Backend stand-in for the Google geocoding service (tests and local runs only; the app reaches it when the
// setting google.maps.url names this server). Not Google's server: it knows only the places of seed-google.json
// and answers GET /maps/api/geocode/json?address=&key= in the shape of GoogleMapsComponents, computed from them.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static backend.LoginApi.list;

final class GoogleApi {

    private GoogleApi() {}

    static void register(BackendServer s) {
        Store db = s.store();

        // GoogleMapsComponents {results, status}: the known places whose names hold every word of the address
        s.open("GET", "/maps/api/geocode/json", r -> {
            String address = r.query("address");
            String key = r.query("key");
            if (key == null || key.isBlank()) {
                return Map.of("results", List.of(), "status", "REQUEST_DENIED", "error_message", "You must use an API key to authenticate each request.");
            }
            if (address == null || address.isBlank()) {
                return Map.of("results", List.of(), "status", "INVALID_REQUEST");
            }
            Set<String> wanted = words(address);
            List<Object> results = new ArrayList<>();
            for (Map<String, Object> place : db.collection("geocodePlaces")) {
                Map<String, Object> result = result(place);
                Set<String> known = words(String.valueOf(result.get("formatted_address")));
                for (Object c : list(result.get("address_components"))) {
                    @SuppressWarnings("unchecked") Map<String, Object> component = (Map<String, Object>) c;
                    known.addAll(words(component.get("long_name") + " " + component.get("short_name")));
                }
                if (known.containsAll(wanted)) results.add(result);
            }
            return Map.of("results", results, "status", results.isEmpty() ? "ZERO_RESULTS" : "OK");
        });
    }

    /** One geocoding result of a known place: its components, formatted address and position. */
    private static Map<String, Object> result(Map<String, Object> place) {
        List<Object> components = new ArrayList<>();
        component(components, place.get("streetNumber"), "street_number");
        component(components, place.get("route"), "route");
        component(components, place.get("locality"), "locality", "political");
        component(components, place.get("state"), "administrative_area_level_1", "political");
        component(components, place.get("country"), "country", "political");
        component(components, place.get("postalCode"), "postal_code");

        String street = join(" ", longName(place.get("streetNumber")), longName(place.get("route")));
        String area = join(" ", longName(place.get("locality")), shortName(place.get("state")), longName(place.get("postalCode")));
        String formatted = join(", ", street, area, longName(place.get("country")));

        double lat = ((Number) place.get("lat")).doubleValue();
        double lng = ((Number) place.get("lng")).doubleValue();
        Map<String, Object> geometry = new LinkedHashMap<>();
        geometry.put("location", Map.of("lat", lat, "lng", lng));
        geometry.put("location_type", "ROOFTOP");
        geometry.put("viewport", Map.of("northeast", Map.of("lat", lat + 0.00135, "lng", lng + 0.00135),
                "southwest", Map.of("lat", lat - 0.00135, "lng", lng - 0.00135)));

        Map<String, Object> result = new LinkedHashMap<>();
        result.put("address_components", components);
        result.put("formatted_address", formatted);
        result.put("geometry", geometry);
        result.put("place_id", place.get("placeId"));
        result.put("types", List.of("street_address"));
        return result;
    }

    /** Adds {long_name, short_name, types} when the place has the value (a name, or a [long, short] pair). */
    private static void component(List<Object> components, Object value, String... types) {
        if (longName(value) == null) return;
        Map<String, Object> component = new LinkedHashMap<>();
        component.put("long_name", longName(value));
        component.put("short_name", shortName(value));
        component.put("types", Arrays.asList(types));
        components.add(component);
    }

    private static String longName(Object value) {
        if (value instanceof List<?> pair) return pair.isEmpty() ? null : String.valueOf(pair.get(0));
        return value == null ? null : String.valueOf(value);
    }

    private static String shortName(Object value) {
        if (value instanceof List<?> pair) return pair.size() < 2 ? longName(value) : String.valueOf(pair.get(1));
        return longName(value);
    }

    private static String join(String separator, String... parts) {
        List<String> kept = new ArrayList<>();
        for (String part : parts) if (part != null && !part.isBlank()) kept.add(part);
        return String.join(separator, kept);
    }

    /** The lower-case words (letters and digits) of a text. */
    private static Set<String> words(String text) {
        Set<String> out = new LinkedHashSet<>();
        for (String w : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) if (!w.isEmpty()) out.add(w);
        return out;
    }
}
