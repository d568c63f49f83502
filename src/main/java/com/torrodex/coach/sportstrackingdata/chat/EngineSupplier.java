/*
 * Dagger factory creating a new MessageEngine on each get(); ChatModule wraps its shared
 * SingletonHolder instance in DoubleCheck, giving one engine per module.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import dagger.internal.Factory;
import com.torrodex.coach.sportstrackingdata.engine.MessageEngine;

public final class EngineSupplier
implements Factory {
    @Override
    public final Object get() {
        return new MessageEngine();
    }

    public static final class SingletonHolder {
        public static final EngineSupplier instance = new EngineSupplier();
    }
}
