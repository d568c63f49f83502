/*
 * Maps each item by passing it, with the Function1 given at construction, to
 * StdGlobalChallengesManager.mapChallengesResult and returning that result as it comes back, with
 * no handling of its own.
 */
package com.torrodex.coach.sportstrackingdata.adapters;

import io.reactivex.rxjava3.functions.Function;
import com.torrodex.coach.sportstrackingdata.manager.StdGlobalChallengesManager;

import kotlin.jvm.functions.Function1;

public final class MapChallengesResultFunction implements Function {
    public final Function1 function;

    public MapChallengesResultFunction(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        return StdGlobalChallengesManager.mapChallengesResult(obj, this.function);
    }
}
