/*
 * Builder that the Play services API machinery calls to create the location client; it passes the
 * context, looper, client settings and connection listeners straight to LocationServiceClientImpl.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

public final class LocationClientFactory extends Api.AbstractClientBuilder<Api.Client, Api.ApiOptions> {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings view, Api.ApiOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // only the empty options type is accepted
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) options;
        // The options are not passed on, so the client built here has no per-caller configuration.
        return new LocationServiceClientImpl(context, looper, view, connectionCallbacks, connectionFailedListener);
    }
}
