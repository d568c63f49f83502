/*
 * Wraps a LocationRequest for the older update call; wrap is the only way to build one and rejects
 * null, so request is never null.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.location.LocationRequest;

/**
 * The location request as the older update call carries it.
 */
public final class LocationRequestWrapper {

    public final LocationRequest request;

    private LocationRequestWrapper(LocationRequest request) {
        this.request = request;
    }

    public static LocationRequestWrapper wrap(LocationRequest request) {
        if (request == null) {
            throw new NullPointerException("request");
        }
        return new LocationRequestWrapper(request);
    }
}
