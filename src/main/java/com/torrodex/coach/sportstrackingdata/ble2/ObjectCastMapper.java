package com.torrodex.coach.sportstrackingdata.ble2;

import com.torrodex.coach.sportstrackingdata.v60.e;

public final class ObjectCastMapper implements e {
    @Override
    public final Object apply(Object obj) {
        com.torrodex.coach.sportstrackingdata.s60.m page = (com.torrodex.coach.sportstrackingdata.s60.m) obj;
        return page;
    }
}
