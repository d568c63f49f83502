/*
 * A shared, stateless continuation that ignores the finished task's outcome and always returns
 * null, so a task chained through it completes with null.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class NullResultCallback implements Continuation {

    public static final NullResultCallback INSTANCE  = new NullResultCallback();

    @Override
    public final Object then(Task task) {
        Api api = FusedLocationClient.API;
        return null;
    }
}
