/*
 * Maps each item by handing it and the stored Function1 to StdDeviceManager.mapDeviceResponse and
 * returning that result unchanged.
 */
package com.torrodex.coach.sportstrackingdata.adapters;

import io.reactivex.rxjava3.functions.Function;
import com.torrodex.coach.sportstrackingdata.manager.StdDeviceManager;

import kotlin.jvm.functions.Function1;

public final class MapDeviceResponseFunction implements Function {
    public final Function1 function;

    public MapDeviceResponseFunction(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // The function is only passed along here, never invoked directly.
        return StdDeviceManager.mapDeviceResponse(obj, this.function);
    }
}
