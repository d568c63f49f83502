package com.torrodex.coach.sportstrackingdata.location2;

import com.torrodex.coach.sportstrackingdata.internal.StatusCallback;
import com.torrodex.coach.sportstrackingdata.result.StatusTaskHelper;
import com.torrodex.coach.sportstrackingdata.tasks.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Completes a Void result from a service status, always with a null value.
 */
public final class VoidStatusCallback extends StatusCallback.Stub {
    public final ResultCallback<Void> callback;

    public VoidStatusCallback(ResultCallback<Void> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Status status) {
        StatusTaskHelper.completeWithStatus(status, null, callback);
    }
}
