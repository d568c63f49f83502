package com.torrodex.coach.sportstrackingdata.adapters;

import io.reactivex.rxjava3.functions.Function;
import com.torrodex.coach.sportstrackingdata.manager.StdCoachingManager;

import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.functions.Function1;

public final class MapCoachingResultFunction implements Function {
    public final Object target;

    public MapCoachingResultFunction(Object obj) {
        this.target = obj;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // apply only works when target is a Function1.
        return StdCoachingManager.mapCoachingResult(obj, (Function1) this.target);
    }
}
