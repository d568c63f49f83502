/*
 * Listener-callbacks entry that pairs a registration key with a Void task. getKey returns the key
 * set in the constructor, setKey always throws IllegalStateException, and onComplete finishes the
 * task with null.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationListenerHolder implements ListenerCallbacks {
    public final ListenerHolder key;
    public final TaskCompletionSource<Void> callback;

    public LocationListenerHolder(ListenerHolder key, TaskCompletionSource<Void> callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        // trySetResult leaves an already finished task untouched and does not throw.
        callback.trySetResult(null);
    }

    @Override
    public final void setKey(ListenerHolder key) {
        throw new IllegalStateException();
    }

    @Override
    public final ListenerHolder getKey() {
        return this.key;
    }
}
