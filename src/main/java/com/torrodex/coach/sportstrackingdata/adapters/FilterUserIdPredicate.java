/*
 * Decides per item by handing it and the stored Function1 to UserIdRetriever.filterUserId and
 * returning that boolean unchanged.
 */
package com.torrodex.coach.sportstrackingdata.adapters;

import io.reactivex.rxjava3.functions.Predicate;
import com.torrodex.coach.sportstrackingdata.manager.UserIdRetriever;

import kotlin.jvm.functions.Function1;

public final class FilterUserIdPredicate implements Predicate {
    public final Function1 function;

    public FilterUserIdPredicate(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object obj) {
        boolean passes;
        // In an RxJava filter, true keeps the item and false drops it.
        passes = UserIdRetriever.filterUserId(obj, this.function);
        return passes;
    }
}
