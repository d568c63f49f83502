/*
 * Dagger factory returning a new, empty MessageList on each get(); callers share the
 * SingletonHolder instance and add caching themselves.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import dagger.internal.Factory;

public final class ChatEngineListFactory
implements Factory {
    @Override
    public final Object get() {
        return new MessageList();
    }

    public static final class SingletonHolder {
        public static final ChatEngineListFactory instance = new ChatEngineListFactory();
    }
}
