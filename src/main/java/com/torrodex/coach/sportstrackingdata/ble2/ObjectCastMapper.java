/*
 * Casts an untyped value to an Observable of byte arrays without checking its element type; any
 * input that is not an Observable throws ClassCastException.
 */
package com.torrodex.coach.sportstrackingdata.ble2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ObjectCastMapper implements Function<Object, Observable<byte[]>> {
    @Override
    public final Observable<byte[]> apply(Object obj) {
        Observable page = (Observable) obj;
        return page;
    }
}
