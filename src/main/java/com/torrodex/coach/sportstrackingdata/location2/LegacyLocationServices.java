package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.common.api.Api;

/**
 * The older location API (geofences and intent updates): its clients are built by
 * LocationClientFactory as LocationServiceClientImpl.
 */
public final class LegacyLocationServices {

    /**
     * Distinct from FusedLocationClient.CLIENT_KEY, so each API gets its own client.
     */
    public static final Api.ClientKey<Api.Client> CLIENT_KEY = new Api.ClientKey<>();

    public static final Api<Api.ApiOptions> API = new Api<>("LocationServices.API", new LocationClientFactory(), CLIENT_KEY);

    private LegacyLocationServices() {}
}
