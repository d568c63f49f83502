/*
 * Dagger factory that wraps the MessageEngine from its provider in a new
 * zendesk.classic.messaging.e on each get(); ChatModule caches the result, so one wrapper is
 * shared.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import dagger.internal.Factory;
import com.torrodex.coach.sportstrackingdata.engine.MessageEngine;
import javax.inject.Provider;

public final class MessagingEngineProvider
implements Factory {
    public final Provider<MessageEngine> engineProvider;

    public MessagingEngineProvider(Provider provider) {
        this.engineProvider = provider;
    }

    @Override
    public final Object get() {
        MessageEngine engine = this.engineProvider.get();
        return new zendesk.classic.messaging.e(engine);
    }
}
