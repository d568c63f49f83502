package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Status callback that completes a location task: the stub sets the delivered location, or the
 * status's ApiException, on the task source.
 */
public final class ResultListenerAdapter extends LocationStatusCallbackStub {

    /**
     * The task the stub completes; a new adapter is made for each call.
     */
    public final TaskCompletionSource completionSource;

    public ResultListenerAdapter(TaskCompletionSource completionSource) {
        this.completionSource = completionSource;
    }
}
