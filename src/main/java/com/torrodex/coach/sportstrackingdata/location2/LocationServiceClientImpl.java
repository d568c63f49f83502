package com.torrodex.coach.sportstrackingdata.location2;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

/**
 * Client of the older location API: geofence and intent-update calls go straight to the service
 * it connects to.
 */
public final class LocationServiceClientImpl extends LegacyLocationClient {

    public LocationServiceClientImpl(Context context, Looper looper, ClientSettings settings,
                                     ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
        // Adds nothing to the base connection; calls go to the service interface
        // LegacyLocationClient gives.
        super(context, looper, settings, connectionCallbacks, failedListener);
    }
}
