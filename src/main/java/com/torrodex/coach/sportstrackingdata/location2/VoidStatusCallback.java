/*
 * Binder status callback for a Void task: a successful Status completes the task with null, and
 * any other status fails it with an API exception built from that status.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.common.api.Status;

public final class VoidStatusCallback extends IStatusCallback.Stub {
    public final TaskCompletionSource<Void> callback;

    public VoidStatusCallback(TaskCompletionSource<Void> callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, null, callback);
    }
}
