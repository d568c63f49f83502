package com.torrodex.coach.sportstrackingdata.ble2;

import com.torrodex.coach.sportstrackingdata.v60.e;

public final class ConstantBodyMapper implements e {
    @Override
    public final Object apply(Object obj) {
        byte[] it = (byte[]) obj;
        return com.torrodex.coach.sportstrackingdata.a70.c.a;
    }
}
