/*
 * Serves two roles over one stored target. As a task continuation, it forwards a finished Task's
 * location or exception to the TaskCompletionSource held as the target. As an HTTP response, it
 * reports a fixed unsuccessful, uncached, plain-text result, and its body and error body are the
 * target cast to String. Which role works depends on the kind of object given to the constructor.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import android.location.Location;

import com.google.android.gms.common.api.Api;
import com.torrodex.coach.sportstrackingdata.http.HttpResponse;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationCompletionCallback implements Continuation, HttpResponse {

    public final Object target;

    public LocationCompletionCallback(Object target) {
        this.target = target;
    }

    @Override
    public final String getBody() {
        return (String) target;
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource locationCallback = (TaskCompletionSource) target;
        Api api = FusedLocationClient.API;
        // The try variants leave an already completed source unchanged instead of throwing.
        if (task.isSuccessful())
            locationCallback.trySetResult((Location) task.getResult());
        else
            locationCallback.trySetException(task.getException());
        return null;
    }

    @Override
    public final boolean isSuccessful() {
        return false;
    }

    @Override
    public final boolean isFromCache() {
        return false;
    }

    @Override
    public final String getContentType() {
        return "text/plain; charset=UTF8";
    }

    @Override
    public final String getUrl() {
        return "";
    }

    @Override
    public final int getStatus() {
        // The status of -1 and the empty URL are constants, not values taken from any exchange.
        return -1;
    }

    @Override
    public final String getErrorBody() {
        return (String) target;
    }
}
