package com.torrodex.coach.sportstrackingdata.ble2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ObjectCastMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        Observable page = (Observable) obj;
        return page;
    }
}
