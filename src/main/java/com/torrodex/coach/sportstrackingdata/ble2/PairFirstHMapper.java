/*
 * Takes a Pair of an RxBleConnection and a characteristic UUID and sets up notifications on it:
 * the outer Observable emits once setup succeeds, and the inner one carries each notified value.
 */
package com.torrodex.coach.sportstrackingdata.ble2;

import com.polidea.rxandroidble2.RxBleConnection;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.UUID;

import kotlin.Pair;

public final class PairFirstHMapper implements Function<Object, Observable<Observable<byte[]>>> {
    @Override
    public final Observable<Observable<byte[]>> apply(Object obj) {
        Pair<RxBleConnection, UUID> it = (Pair<RxBleConnection, UUID>) obj;
        return it.getFirst().setupNotification(it.getSecond());
    }
}
