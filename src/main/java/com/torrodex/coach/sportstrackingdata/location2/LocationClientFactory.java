package com.torrodex.coach.sportstrackingdata.location2;

import android.content.Context;
import android.os.Looper;

import com.torrodex.coach.sportstrackingdata.api.ServiceApi;
import com.torrodex.coach.sportstrackingdata.client.View;
import com.torrodex.coach.sportstrackingdata.internal.ConnectionCallbacks;
import com.torrodex.coach.sportstrackingdata.internal.OnConnectionFailedListener;

/**
 * Builds the location client; options must be the no-options type.
 */
public final class LocationClientFactory extends ServiceApi.ClientBuilder {

    @Override
    public final ServiceApi.Client buildClient(Context context, Looper looper, View view, ServiceApi.ApiOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // only the empty options type is accepted
        ServiceApi.ApiOptions.NoOptions noOptions = (ServiceApi.ApiOptions.NoOptions) options;
        // The options value is only cast, so any other type fails with ClassCastException before a
        // client is built.
        return new LocationServiceClientImpl(context, looper, view, connectionCallbacks, connectionFailedListener);
    }
}
