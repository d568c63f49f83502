/*
 * Serves two roles through one untyped target. As an RxJava Function it treats the target as a
 * Function1 for StdCoachingManager.mapCoachingResult. As a FlagsCallback it treats the target as
 * an EventState, reports it through EventReporter.DEFAULT and then forwards the flags to the
 * handler passed in.
 */
package com.torrodex.coach.sportstrackingdata.adapters;

import com.torrodex.coach.sportstrackingdata.events.EventDispatcher;
import com.torrodex.coach.sportstrackingdata.events.EventReporter;
import com.torrodex.coach.sportstrackingdata.events.EventState;
import io.reactivex.rxjava3.functions.Function;
import com.torrodex.coach.sportstrackingdata.handlers.EventHandler;
import com.torrodex.coach.sportstrackingdata.manager.StdCoachingManager;

import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.functions.Function1;

public final class MapCoachingResultFunction implements Function, EventDispatcher.FlagsCallback {
    public final Object target;

    public MapCoachingResultFunction(Object obj) {
        this.target = obj;
    }

    // Reports the held state, then passes the flags on to the handler.
    @Override // com.torrodex.coach.sportstrackingdata.events.EventDispatcher.FlagsCallback
    public final void onFlags(Object obj, EventState.Flags flags) {
        // Both casts assume this instance was built for the callback role; a Function1 target or a
        // non-EventHandler argument throws ClassCastException before anything is reported.
        EventState state = (EventState) this.target;
        EventHandler handler = (EventHandler) obj;
        HashMap<Integer, HashSet<Integer>> groups = EventState.groupsById;
        state.getClass();
        EventReporter.DEFAULT.report(state);
        handler.handle(flags);
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // In this role the target must be a Function1, or the cast throws ClassCastException.
        return StdCoachingManager.mapCoachingResult(obj, (Function1) this.target);
    }
}
