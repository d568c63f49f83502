/*
 * Dagger factory that builds a new ChatView on each get() from one listener and one
 * zendesk.classic.messaging.e taken from its two providers. Because of erasure, the
 * MessageListener cast happens when get() assigns the listener, and a wrong type throws
 * ClassCastException there.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatViewProvider
implements Factory {
    public final Provider<MessageListener> listenerProvider;
    public final Provider<zendesk.classic.messaging.e> engineProvider;

    public ChatViewProvider(Provider<MessageListener> provider, Provider<zendesk.classic.messaging.e> provider2) {
        this.listenerProvider = provider;
        this.engineProvider = provider2;
    }

    @Override
    public final Object get() {
        MessageListener listener = this.listenerProvider.get();
        zendesk.classic.messaging.e engine = this.engineProvider.get();
        return new ChatView(listener, engine);
    }
}
