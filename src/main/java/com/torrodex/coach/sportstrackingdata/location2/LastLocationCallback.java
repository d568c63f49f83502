/*
 * One-shot location callback. On the first result delivered, it completes the task with the newest
 * location, then unregisters itself from the client under a key made from this object and a fixed
 * tag.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LastLocationCallback extends LocationCallback {
    public final LocationServiceClient client;
    public final TaskCompletionSource<Location> callback;

    public LastLocationCallback(LocationServiceClient client, TaskCompletionSource<Location> callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        List list = result.getLocations();
        Location location = null;
        // getLocations orders locations from oldest to newest, so the last entry is the most
        // recent; an empty list completes the task with null.
        int size = list.size();
        if (size != 0) {
            location = (Location) list.get(size - 1);
        }
        // trySetResult ignores a task that is already finished, so a second result or a cancelled
        // task does not throw here.
        callback.trySetResult(location);
        try {
            // the call declares no checked exception; this keeps the handler valid
            if (false) {
                throw (RemoteException) null;
            }
            // The removal outcome goes to a new task source that is not kept anywhere, so nothing
            // observes it.
            client.removeLocationUpdates(ListenerHolders.createListenerKey(this, "GetCurrentLocation"), false, new TaskCompletionSource<>());
        } catch (RemoteException e) {
        }
    }
}
