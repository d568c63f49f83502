/*
 * Status-callback stub that only keeps a Boolean task source and overrides no callback methods
 * itself.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationTaskCompletion extends LocationStatusCallbackStub {
    public final TaskCompletionSource<Boolean> callback;

    public LocationTaskCompletion(TaskCompletionSource<Boolean> callback) {
        this.callback = callback;
    }
}
