/*
 * Maps any received byte array to an already-completed Completable, discarding the bytes so later
 * steps only see completion.
 */
package com.torrodex.coach.sportstrackingdata.ble2;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

public final class ConstantBodyMapper implements Function<byte[], Completable> {
    @Override
    public final Completable apply(byte[] obj) {
        byte[] it = obj;
        return Completable.complete();
    }
}
