/*
 * Takes a Pair of an RxBleConnection and a characteristic UUID and returns the Single that reads
 * that characteristic once over the connection.
 */
package com.torrodex.coach.sportstrackingdata.ble2;

import com.polidea.rxandroidble2.RxBleConnection;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.UUID;

import kotlin.Pair;

public final class PairFirstCMapper implements Function<Object, Single<byte[]>> {
    @Override
    public final Single<byte[]> apply(Object obj) {
        Pair<RxBleConnection, UUID> it = (Pair<RxBleConnection, UUID>) obj;
        return it.getFirst().readCharacteristic(it.getSecond());
    }
}
