package com.torrodex.coach.sportstrackingdata.results;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Result holder that hands a service status on to a task: success completes the task with null,
 * any other status fails it with the matching ApiException.
 */
public final class TaskResultHolder implements BaseImplementation.ResultHolder<Status> {

    public final TaskCompletionSource<Void> completionSource;

    public TaskResultHolder(TaskCompletionSource<Void> completionSource) {
        this.completionSource = completionSource;
    }

    @Override
    public void setResult(Status status) {
        // One call serves both paths: a success status completes the task with null, any other
        // status fails it with an ApiException.
        TaskUtil.setResultOrApiException(status, completionSource);
    }

    @Override
    public void setFailedResult(Status status) {
        // A failed status goes through the same conversion, so the task fails with that status's
        // ApiException.
        TaskUtil.setResultOrApiException(status, completionSource);
    }
}
