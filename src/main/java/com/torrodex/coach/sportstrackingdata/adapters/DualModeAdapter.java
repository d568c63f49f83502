/*
 * Maps each item with a mode fixed at construction: kind 0 sends the item and the stored Function1
 * to StdUserManager.mapUserElement, and any other kind invokes the function on the item itself.
 */
package com.torrodex.coach.sportstrackingdata.adapters;

import com.torrodex.coach.sportstrackingdata.config.StdAccountValueState;
import io.reactivex.rxjava3.functions.Function;
import com.torrodex.coach.sportstrackingdata.manager.StdUserManager;

import kotlin.jvm.functions.Function1;

public final class DualModeAdapter implements Function {
    public final int kind;
    public final Function1 function;

    public DualModeAdapter(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return StdUserManager.mapUserElement(obj, this.function);
            default:
                // Any kind but 0 (1, for example) lands here, and the cast throws
                // ClassCastException if the function returns something other than a
                // StdAccountValueState.
                return (StdAccountValueState) this.function.invoke(obj);
        }
    }
}
