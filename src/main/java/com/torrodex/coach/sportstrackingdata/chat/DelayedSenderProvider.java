/*
 * Dagger factory that builds a new DelayedSender on each get() from a listener, a Handler and a
 * zendesk.classic.messaging.e, in that order. The constructor takes raw Providers, so swapped
 * arguments still compile and only fail with ClassCastException when get() assigns each value.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import android.os.Handler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DelayedSenderProvider
implements Factory {
    public final Provider<MessageListener> listenerProvider;
    public final Provider<Handler> handlerProvider;
    public final Provider<zendesk.classic.messaging.e> messagingEngineProvider;

    public DelayedSenderProvider(Provider provider, Provider provider2, Provider provider3) {
        this.listenerProvider = provider;
        this.handlerProvider = provider2;
        this.messagingEngineProvider = provider3;
    }

    @Override
    public final Object get() {
        MessageListener listener = this.listenerProvider.get();
        Handler handler = this.handlerProvider.get();
        zendesk.classic.messaging.e engine = this.messagingEngineProvider.get();
        return new DelayedSender(listener, handler, engine);
    }
}
