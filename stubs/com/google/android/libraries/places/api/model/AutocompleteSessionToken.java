// Stand-in for the Places SDK for Android 3.x (com.google.android.libraries.places:places), which the
// registry does not serve; written from the app's calls, not from the library's source.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

/** Groups the queries of one search session. */
public final class AutocompleteSessionToken {
    private final String token;

    private AutocompleteSessionToken(String token) {
        this.token = token;
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        return token;
    }
}
