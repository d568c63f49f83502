package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Watches a registration's result: a failed registration fails the caller's location task; a
 * registration that went through leaves it to the location that arrives.
 */
public final class CompleteCallback implements OnCompleteListener {

    public final TaskCompletionSource target;

    public CompleteCallback(TaskCompletionSource target) {
        this.target = target;
    }

    @Override
    public void onComplete(Task task) {
        // A registration that went through leaves the task open for the location that arrives.
        if (task.isSuccessful()) {
            return;
        }
        Exception error = task.getException();
        // trySet leaves a task that is already complete as it is.
        if (error != null) {
            target.trySetException(error);
        } else {
            // a cancelled registration can bring no location
            target.trySetResult(null);
        }
    }
}
