/*
 * Serves as an RxJava Function that treats its untyped target as a Function1 for
 * StdReferencesManager.mapReferencesValue, and also as a Notifier.Listener.
 */
package com.torrodex.coach.sportstrackingdata.adapters;

import io.reactivex.rxjava3.functions.Function;
import com.torrodex.coach.sportstrackingdata.manager.StdReferencesManager;
import com.torrodex.coach.sportstrackingdata.notifications.Notifier;
import com.torrodex.coach.sportstrackingdata.results.ConfigResult;

import kotlin.jvm.functions.Function1;

public final class MapReferencesValueFunction implements Function, Notifier.Listener {
    public final Object target;

    public MapReferencesValueFunction(Object obj) {
        this.target = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // The target must be a Function1 here, or the cast throws ClassCastException.
        return StdReferencesManager.mapReferencesValue(obj, (Function1) this.target);
    }

    /**
     * Does nothing beyond casting the value to ConfigResult and calling getClass, so a value of
     * another type throws ClassCastException and null throws NullPointerException.
     */
    @Override // com.torrodex.coach.sportstrackingdata.notifications.Notifier.Listener
    public final void invoke(Object obj) {
        ((ConfigResult) obj).getClass();
    }
}
