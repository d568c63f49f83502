package com.torrodex.coach.sportstrackingdata.ble2;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class ConstantBodyMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        byte[] it = (byte[]) obj;
        return Completable.complete();
    }
}
