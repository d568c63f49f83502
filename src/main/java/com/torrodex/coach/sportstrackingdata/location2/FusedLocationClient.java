package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.common.api.Api;

/**
 * The fused location API: its clients are built by LocationClientBuilder as LocationServiceClient.
 */
public final class FusedLocationClient {

    /**
     * This client key is distinct from LegacyLocationServices.CLIENT_KEY, so the two APIs keep
     * separate clients though they share a name.
     */
    public static final Api.ClientKey<Api.Client> CLIENT_KEY = new Api.ClientKey<>();

    /**
     * The same name as LegacyLocationServices.API; the client key and builder set this API apart.
     */
    public static final Api<Api.ApiOptions> API = new Api<>("LocationServices.API", new LocationClientBuilder(), CLIENT_KEY);

    private FusedLocationClient() {}
}
