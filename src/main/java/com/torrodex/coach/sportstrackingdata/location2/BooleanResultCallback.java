package com.torrodex.coach.sportstrackingdata.location2;

import com.torrodex.coach.sportstrackingdata.internal.StatusCallback;
import com.torrodex.coach.sportstrackingdata.result.StatusTaskHelper;
import com.torrodex.coach.sportstrackingdata.tasks.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Completes a result from a status, using the stored value on success.
 */
public final class BooleanResultCallback extends StatusCallback.Stub {
    public final Object value;
    public final ResultCallback<Boolean> callback;

    public BooleanResultCallback(Boolean value, ResultCallback<Boolean> callback) {
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void onResult(Status status) {
        StatusTaskHelper.completeWithStatus(status, value, callback);
    }
}
