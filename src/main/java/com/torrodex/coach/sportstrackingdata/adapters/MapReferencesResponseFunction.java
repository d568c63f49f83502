package com.torrodex.coach.sportstrackingdata.adapters;

import com.torrodex.coach.sportstrackingdata.functions.Transformer;
import com.torrodex.coach.sportstrackingdata.manager.StdReferencesManager;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to Transformer so StdReferencesManager.mapReferencesResponse can run as a
 * pipeline step; the function is held for the adapter's whole lifetime.
 */
public final class MapReferencesResponseFunction implements Transformer {
    public final Function1 function;

    public MapReferencesResponseFunction(Function1 function1) {
        this.function = function1;
    }

    @Override // com.torrodex.coach.sportstrackingdata.functions.Transformer
    public final Object apply(Object obj) {
        return StdReferencesManager.mapReferencesResponse(obj, this.function);
    }
}
