/*
 * Builds the client for the location API: each call creates a new LocationServiceClient from the
 * given context, looper, settings and connection callbacks.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

public final class LocationClientBuilder extends Api.AbstractClientBuilder<Api.Client, Api.ApiOptions> {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions spec, ConnectionCallbacks connectedCallbacks, OnConnectionFailedListener failedListener) {
        // The ApiOptions argument is not passed on, so options supplied for this API have no
        // effect on the client.
        return new LocationServiceClient(context, looper, settings, connectedCallbacks, failedListener);
    }
}
