package com.torrodex.coach.sportstrackingdata.location2;

import android.content.Context;
import android.location.Location;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.torrodex.coach.sportstrackingdata.location.LocationFeatures;

import java.util.HashMap;
import java.util.Map;

/**
 * Client of the fused location API. It keeps one record per registered listener, keyed by the
 * listener's holder key, so that a listener registered twice is updated in place and can be
 * removed by its key. A service that has gone away fails the call's task.
 */
public final class LocationServiceClient extends LegacyLocationClient {

    private final Map<ListenerHolder.ListenerKey, ClientRef> registrations = new HashMap<>();

    public LocationServiceClient(Context context, Looper looper, ClientSettings settings,
                                 ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener failedListener) {
        super(context, looper, settings, connectionCallbacks, failedListener);
    }

    /** Registers the listener for updates under its key; the result task tells whether the service took it. */
    public void requestLocationUpdates(ListenerCallbacks registration, LocationRequest request, TaskCompletionSource result) {
        ListenerHolder.ListenerKey key = registration.getKey().getListenerKey();
        ClientRef ref;
        synchronized (registrations) {
            ref = registrations.get(key);
            if (ref == null) {
                ref = new ClientRef(registration);
                registrations.put(key, ref);
            } else {
                ref.update(registration);
            }
        }
        // kind 1: updates go to the listener binder (3 is a PendingIntent)
        LocationRequestParcel receiver = new LocationRequestParcel(1, null, ref.getTransport(), null,
                getContext().getPackageName(), getContext().getAttributionTag());
        try {
            ((ILocationService) getService()).requestLocationUpdates(receiver, request, new BooleanResultCallback(null, result));
        } catch (RemoteException e) {
            result.trySetException(e);
        }
    }

    /** One registration for a single fix; it ends with the first location or the request's duration. */
    public void requestCurrentLocation(ListenerCallbacks registration, LocationRequest request, TaskCompletionSource result) {
        requestLocationUpdates(registration, request, result);
    }

    /**
     * Removes the listener registered under the key; the result is false when none was. With
     * notify, the listener's registration is told of its removal through its holder.
     */
    public void removeLocationUpdates(ListenerHolder.ListenerKey key, boolean notify, TaskCompletionSource result) {
        ClientRef ref;
        synchronized (registrations) {
            ref = registrations.remove(key);
        }
        if (ref == null) {
            result.trySetResult(Boolean.FALSE);
            return;
        }
        try {
            ((RemoteLocationService) getService()).updateLocationRequest(new LocationRequestUpdate(LocationRequestUpdate.OPERATION_REMOVE,
                    null, ref.getTransport(), null, null, new LocationAvailabilityCallback(Boolean.TRUE, result), null));
        } catch (RemoteException e) {
            result.trySetException(e);
        }
        if (notify) {
            ref.onListenerNotified();
        }
    }

    /** The last known location, through the request form where the service has it. */
    public void requestLastLocation(LastLocationRequest request, TaskCompletionSource result) {
        ILocationService service;
        try {
            service = (ILocationService) getService();
        } catch (RemoteException e) {
            result.trySetException(e);
            return;
        }
        if (isFeatureSupported(LocationFeatures.GET_LAST_LOCATION)) {
            service.getLastLocationWithCallback(request, new ResultListenerAdapter(result));
        } else {
            Location location = service.getLastLocation();
            result.setResult(location);
        }
    }
}
