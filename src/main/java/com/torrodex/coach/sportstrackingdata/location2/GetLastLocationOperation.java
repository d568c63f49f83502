/*
 * Stateless remote call, shared as one instance, that casts the connected client and the task
 * source, then submits a LocationAvailabilityCallback with a null value to the remote service. The
 * task ends with null or an API exception once the service reports a status.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GetLastLocationOperation implements RemoteCall<Api.Client, Object> {
    public static final GetLastLocationOperation INSTANCE = new GetLastLocationOperation();

    @Override
    public void accept(Api.Client apiClient, Object callback) throws android.os.RemoteException {
        // Both casts throw ClassCastException if the framework passes another client or callback
        // type.
        BaseGmsClient client = (LocationServiceClient) apiClient;
        TaskCompletionSource resultCallback = (TaskCompletionSource) callback;
        ((RemoteLocationService) client.getService()).submit(new LocationAvailabilityCallback(null, resultCallback));
    }
}
