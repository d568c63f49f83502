package com.torrodex.coach.sportstrackingdata.location2;

import com.torrodex.coach.sportstrackingdata.api.ServiceApi;
import com.torrodex.coach.sportstrackingdata.client.BaseClient;
import com.torrodex.coach.sportstrackingdata.maps2.RemoteCallback;
import com.torrodex.coach.sportstrackingdata.tasks.ResultCallback;

/**
 * Stateless singleton that submits a request to the remote service and completes the callback from
 * its status.
 */
public final class GetLastLocationOperation implements RemoteCallback {
    public static final GetLastLocationOperation INSTANCE = new GetLastLocationOperation();

    @Override
    public void accept(ServiceApi.Client apiClient, Object callback) {
        // Only works with the location client; other clients fail the cast.
        BaseClient client = (LocationServiceClient) apiClient;
        ResultCallback resultCallback = (ResultCallback) callback;
        ((RemoteLocationService) client.getService()).submit(new LocationAvailabilityCallback(null, resultCallback));
    }
}
