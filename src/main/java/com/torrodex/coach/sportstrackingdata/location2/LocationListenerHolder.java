package com.torrodex.coach.sportstrackingdata.location2;

import com.torrodex.coach.sportstrackingdata.internal.ListenerKey;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Holds a fixed key; setKey always throws, so the key can't be replaced.
 */
public final class LocationListenerHolder implements ListenerCallbacks {
    public final ListenerKey key;
    public final TaskCompletionSource<Void> callback;

    public LocationListenerHolder(ListenerKey key, TaskCompletionSource<Void> callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        // trySetResult tolerates a result already being set.
        callback.trySetResult(null);
    }

    @Override
    public final void setKey(ListenerKey key) {
        throw new IllegalStateException();
    }

    @Override
    public final ListenerKey getKey() {
        return this.key;
    }
}
