package com.torrodex.coach.sportstrackingdata.location2;

import android.content.Context;
import android.os.Looper;

import com.torrodex.coach.sportstrackingdata.api.Api;
import com.torrodex.coach.sportstrackingdata.apiinternal.ConnectionCallbacks;
import com.torrodex.coach.sportstrackingdata.apiinternal.OnConnectionFailedListener;
import com.torrodex.coach.sportstrackingdata.common.ClientSettings;

/**
 * Creates the location client for the API; options are not used.
 */
public final class LocationClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Api.ApiOptions spec, ConnectionCallbacks connectedCallbacks, OnConnectionFailedListener failedListener) {
        // The spec argument is ignored; only context, looper, settings and connection callbacks
        // reach the client.
        return new LocationServiceClient(context, looper, settings, connectedCallbacks, failedListener);
    }
}
