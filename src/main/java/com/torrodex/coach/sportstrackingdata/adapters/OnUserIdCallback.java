/*
 * For each value it accepts, calls UserIdRetriever.onUserId with that value and the stored
 * Function1, producing no result of its own.
 */
package com.torrodex.coach.sportstrackingdata.adapters;

import io.reactivex.rxjava3.functions.Consumer;
import com.torrodex.coach.sportstrackingdata.manager.UserIdRetriever;

import kotlin.jvm.functions.Function1;

public final class OnUserIdCallback implements Consumer {
    public final Function1 function;

    public OnUserIdCallback(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The function is only passed along here, never invoked directly.
        UserIdRetriever.onUserId(obj, this.function);
    }
}
