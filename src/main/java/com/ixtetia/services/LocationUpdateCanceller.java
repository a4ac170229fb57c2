/*
 * Adapts LocationService.stopObserving to RxJava's Cancellable interface: the service and callback
 * are fixed at construction, and cancel passes that same callback back to the same service.
 */
package com.ixtetia.services;

import com.google.android.gms.location.LocationCallback;

import io.reactivex.rxjava3.functions.Cancellable;

public final class LocationUpdateCanceller implements Cancellable {
    public final LocationService service;
    public final LocationCallback callback;

    public LocationUpdateCanceller(LocationService service, LocationCallback callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void cancel() {service.stopObserving(callback);}
}
