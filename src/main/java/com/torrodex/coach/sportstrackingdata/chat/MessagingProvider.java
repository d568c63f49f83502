/*
 * Dagger factory that takes a zendesk.classic.messaging.k from its provider and builds a new
 * zendesk.classic.messaging.l around it on each get(); any other type fails the cast with
 * ClassCastException.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessagingProvider
implements Factory {
    public final Provider<zendesk.classic.messaging.k> messagingProvider;

    public MessagingProvider(Provider provider) {
        this.messagingProvider = provider;
    }

    @Override
    public final Object get() {
        Object messaging = this.messagingProvider.get();
        return new zendesk.classic.messaging.l((zendesk.classic.messaging.k) messaging);
    }
}
