/*
 * Builds and caches the chat objects for one Context, message list and
 * zendesk.classic.messaging.f, and hands them out through the ChatDependencies getters. The
 * constructor wraps the three inputs in InstanceFactory holders and chains Dagger factories from
 * them, each wrapped in DoubleCheck so its object is created on the first get() and then reused.
 * Every getter but getMessagingConfig just calls get() on one of these providers; the config is
 * returned as stored.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class ChatComponentImpl
implements ChatDependencies {
    public final zendesk.classic.messaging.f messagingConfig;
    public InstanceFactory contextHolder;
    public Provider picassoProvider;
    public Provider resourcesProvider;
    public Provider messagingAdapterProvider;
    public Provider belvedereProvider;
    public InstanceFactory messagesHolder;
    public InstanceFactory configHolder;
    public Provider engineListProvider;

    public ChatComponentImpl(Context context, List list, zendesk.classic.messaging.f config) {
        this.messagingConfig = config;
        // The context holder is set here, before any provider that takes it is built; passing a
        // field that is still null would only fail later, inside get().
        InstanceFactory contextHolder = this.contextHolder = (InstanceFactory) InstanceFactory.create(context);
        this.picassoProvider = DoubleCheck.provider(new PicassoProvider(contextHolder));
        this.resourcesProvider = DoubleCheck.provider(new ResourcesProvider(this.contextHolder));
        this.messagesHolder = (InstanceFactory) InstanceFactory.create(list);
        this.configHolder = (InstanceFactory) InstanceFactory.create(config);
        // Not wrapped in DoubleCheck, so each get() on it builds a new Placeholder; only the
        // providers built from it are cached.
        PlaceholderProvider placeholderProvider = new PlaceholderProvider(this.contextHolder);
        Provider placeholderContextProvider = DoubleCheck.provider(new PlaceholderContextProvider(this.contextHolder, placeholderProvider));
        Provider placeholderWrapperProvider = DoubleCheck.provider(new PlaceholderWrapperProvider(placeholderContextProvider));
        // The adapter chain runs placeholder, then placeholder context, then wrapper, then setup,
        // and MessagingProvider wraps the setup's value in a zendesk.classic.messaging.l.
        Provider setupProvider = DoubleCheck.provider(new MessagingSetupProvider(this.resourcesProvider, this.messagesHolder, this.configHolder, placeholderWrapperProvider));
        this.messagingAdapterProvider = DoubleCheck.provider(new MessagingProvider(setupProvider));
        this.belvedereProvider = DoubleCheck.provider(new BelvedereFactory(this.contextHolder));
        // DoubleCheck caches per wrapper, so although the factory instance is shared, each
        // component still gets its own MessageList.
        this.engineListProvider = DoubleCheck.provider(ChatEngineListFactory.SingletonHolder.instance);
    }

    @Override
    public final MessageList getEngineList() {
        return (MessageList) this.engineListProvider.get();
    }

    @Override
    public final zendesk.classic.messaging.l getMessagingAdapter() {
        return (zendesk.classic.messaging.l) this.messagingAdapterProvider.get();
    }

    @Override
    public final Resources getResources() {
        return (Resources) this.resourcesProvider.get();
    }

    @Override
    public final Picasso getPicasso() {
        return (Picasso) this.picassoProvider.get();
    }

    @Override
    public final zendesk.classic.messaging.f getMessagingConfig() {
        return this.messagingConfig;
    }

    @Override
    public final zendesk.belvedere.a getBelvedere() {
        return (zendesk.belvedere.a) this.belvedereProvider.get();
    }

}
