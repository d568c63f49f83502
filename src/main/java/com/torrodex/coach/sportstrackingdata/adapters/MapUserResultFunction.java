/*
 * Maps each item by handing it and the stored Function1 to StdUserManager.mapUserResult and
 * returning that result unchanged.
 */
package com.torrodex.coach.sportstrackingdata.adapters;

import io.reactivex.rxjava3.functions.Function;
import com.torrodex.coach.sportstrackingdata.manager.StdUserManager;

import kotlin.jvm.functions.Function1;

public final class MapUserResultFunction implements Function {
    public final Function1 function;

    public MapUserResultFunction(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // The function is only passed along here, never invoked directly.
        return StdUserManager.mapUserResult(obj, this.function);
    }
}
