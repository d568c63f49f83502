/*
 * Binder status callback that turns a returned Status into the outcome of a Boolean task: success
 * completes it with the stored value, and failure completes it with an API exception built from
 * the status.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.Status;

public final class BooleanResultCallback extends IStatusCallback.Stub {
    /**
     * Typed as Object and cast back to Boolean in onResult; every caller in this package passes
     * null.
     */
    public final Object value;
    public final TaskCompletionSource<Boolean> callback;

    public BooleanResultCallback(Boolean value, TaskCompletionSource<Boolean> callback) {
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, (Boolean) value, callback);
    }
}
