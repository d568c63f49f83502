/*
 * LiveData that hands each set value to at most one observer. setValue raises the pending flag,
 * and the first wrapped observer to see the change clears it with compareAndSet. For example,
 * after setValue("a") observer A gets "a" and clears the flag, so observer B's wrapper skips it.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import com.torrodex.coach.sportstrackingdata.logging.Logger;

public final class SingleEventLiveData<T>
extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public final void observe(LifecycleOwner lifecycleOwner, final Observer<? super T> liveDataObserver) {
        // This only warns: the second observer is still registered, but it competes for the same
        // pending flag.
        if (hasActiveObservers()) {
            Logger.warn("Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(lifecycleOwner, new Observer<T>(){

            @Override
            public final void onChanged(T t) {
                // deliver each value only once
                if (SingleEventLiveData.this.pending.compareAndSet(true, false)) {
                    liveDataObserver.onChanged(t);
                }
            }
        });
    }

    @Override
    public final void setValue(T t) {
        this.pending.set(true);
        super.setValue(t);
    }

}
