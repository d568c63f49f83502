package com.torrodex.coach.sportstrackingdata.adapters;

import com.torrodex.coach.sportstrackingdata.functions.Transformer;
import com.torrodex.coach.sportstrackingdata.manager.UserIdRetriever;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to Transformer so UserIdRetriever.mapUserIdResponse can run as a pipeline
 * step; the function is held for the adapter's whole lifetime.
 */
public final class MapUserIdResponseFunction implements Transformer {
    public final Function1 function;

    public MapUserIdResponseFunction(Function1 function1) {
        this.function = function1;
    }

    @Override // com.torrodex.coach.sportstrackingdata.functions.Transformer
    public final Object apply(Object obj) {
        return UserIdRetriever.mapUserIdResponse(obj, this.function);
    }
}
