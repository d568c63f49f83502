package com.torrodex.coach.sportstrackingdata.location2;

import com.torrodex.coach.sportstrackingdata.tasks.ResultCallback;

/**
 * Status stub holding a Boolean callback; it adds no behaviour of its own.
 */
public final class LocationTaskCompletion extends LocationStatusCallbackStub {
    public final ResultCallback<Boolean> callback;

    public LocationTaskCompletion(ResultCallback<Boolean> callback) {
        this.callback = callback;
    }
}
