package com.torrodex.coach.sportstrackingdata.adapters;

import io.reactivex.rxjava3.functions.Function;
import com.torrodex.coach.sportstrackingdata.manager.StdReferencesManager;

import kotlin.jvm.functions.Function1;

/**
 * apply casts the target field to Function1.
 */
public final class MapReferencesValueFunction implements Function {
    public final Object target;

    public MapReferencesValueFunction(Object obj) {
        this.target = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return StdReferencesManager.mapReferencesValue(obj, (Function1) this.target);
    }
}
