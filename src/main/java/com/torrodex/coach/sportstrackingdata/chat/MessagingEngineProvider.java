package com.torrodex.coach.sportstrackingdata.chat;

import com.torrodex.coach.sportstrackingdata.di.Factory;
import com.torrodex.coach.sportstrackingdata.di.Lazy;
import com.torrodex.coach.sportstrackingdata.engine.MessageEngine;
import com.torrodex.coach.sportstrackingdata.inject.Provider;

public final class MessagingEngineProvider
implements Factory {
    public final Provider<MessageEngine> engineProvider;

    public MessagingEngineProvider(Lazy provider) {
        this.engineProvider = provider;
    }

    @Override
    public final Object get() {
        // Each call wraps the engine in a new wrapper, so the wrapper is shared only where this
        // factory is scoped.
        MessageEngine engine = this.engineProvider.get();
        return new zendesk.classic.messaging.e(engine);
    }
}
