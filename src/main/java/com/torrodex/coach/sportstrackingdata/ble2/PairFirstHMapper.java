package com.torrodex.coach.sportstrackingdata.ble2;

import com.torrodex.coach.sportstrackingdata.p30.v0;
import com.torrodex.coach.sportstrackingdata.v60.e;

import java.util.UUID;

import kotlin.Pair;

public final class PairFirstHMapper implements e {
    @Override
    public final Object apply(Object obj) {
        Pair<v0, UUID> it = (Pair<v0, UUID>) obj;
        return it.getFirst().h(it.getSecond());
    }
}
