/*
 * Builds the chat screen's object graph from a ChatDependencies and a BaseActivity. Five nested
 * adapters expose the dependencies' getters as Providers that reject null results. The constructor
 * chains them with Dagger factories, many of them wrapped in DoubleCheck so each object is created
 * once on first use and then shared by every consumer.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import android.content.res.Resources;

import com.torrodex.coach.sportstrackingdata.base.BaseActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import com.torrodex.coach.sportstrackingdata.ui2.ChatControllerFactory;
import com.torrodex.coach.sportstrackingdata.ui2.ChatPresenterFactory;
import com.torrodex.coach.sportstrackingdata.ui2.ChatScreenFactory;
import com.torrodex.coach.sportstrackingdata.ui2.ConversationFactory;
import com.torrodex.coach.sportstrackingdata.ui2.PicassoFactory;
import com.torrodex.coach.sportstrackingdata.ui2.ResourcesFactory;
import dagger.internal.Preconditions;
import com.squareup.picasso.Picasso;

public final class ChatModule {
    public EngineListProvider engineListProvider;
    public Provider resourcesProvider;
    public Provider messageEngineProvider;
    public MessagingAdapterProvider messagingAdapterProvider;
    public Provider messagingEngineProvider;
    public Provider picassoProvider;
    public InstanceFactory activityHolder;
    public Provider belvedereProvider;
    public BelvedereSourceProvider belvedereSourceProvider;
    public Provider conversationProvider;
    public Provider chatControllerProvider;
    /**
     * Unlike most providers here, this one is not wrapped in DoubleCheck, so its results are not
     * cached by this module.
     */
    public ChatPresenterFactory presenterProvider;
    public Provider chatScreenProvider;
    public Provider notificationProvider;
    public final ChatDependencies dependencies;

    /**
     * Order matters: each provider is created after every provider it is passed, because a field
     * still null at that point would be captured as null and fail only when get() runs.
     */
    public ChatModule(ChatDependencies chatDependencies, BaseActivity component) {
        this.dependencies = chatDependencies;
        ResourcesAccessor resourcesAccessor = new ResourcesAccessor(chatDependencies);
        // The accessor reads the dependencies on every call; DoubleCheck keeps the first result of
        // ResourcesFactory for this module.
        this.resourcesProvider = DoubleCheck.provider(new ResourcesFactory(resourcesAccessor));
        // One MessageEngine per module: the shared EngineSupplier builds a new engine on each
        // get(), and DoubleCheck keeps the first one.
        Provider engineProvider = this.messageEngineProvider = DoubleCheck.provider(EngineSupplier.SingletonHolder.instance);
        this.messagingAdapterProvider = new MessagingAdapterProvider(chatDependencies);
        // Wraps that same cached engine in one zendesk.classic.messaging.e. The conversation takes
        // both the engine and this wrapper, the notification takes only the engine, and the chat
        // view, screen and sender take the wrapper.
        this.messagingEngineProvider = DoubleCheck.provider(new MessagingEngineProvider(engineProvider));
        PicassoSourceProvider picassoSourceProvider = new PicassoSourceProvider(chatDependencies);
        this.picassoProvider = DoubleCheck.provider(new PicassoFactory(picassoSourceProvider));
        // Wrapped in an InstanceFactory because DependenciesFlagProvider takes one; the cached
        // flag is always Boolean.FALSE.
        InstanceFactory chatDependenciesHolder = (InstanceFactory) InstanceFactory.create(chatDependencies);
        Provider flag = DoubleCheck.provider(new DependenciesFlagProvider(chatDependenciesHolder));
        // Argument order must match ConversationFactory's constructor; the providers are
        // positional and several share the Provider type.
        this.conversationProvider = DoubleCheck.provider(new ConversationFactory(this.resourcesProvider, this.messageEngineProvider, this.messagingAdapterProvider, this.messagingEngineProvider, this.picassoProvider, flag));
        // The BaseActivity feeds the Belvedere value and the presenter, controller and
        // notification providers.
        InstanceFactory activityHolder = this.activityHolder = (InstanceFactory) InstanceFactory.create(component);
        this.belvedereProvider = DoubleCheck.provider(new BelvedereComponentProvider(activityHolder));
        this.engineListProvider = new EngineListProvider(chatDependencies);
        this.belvedereSourceProvider = new BelvedereSourceProvider(chatDependencies);
        // ChatViewProvider reads the adapter's value as a MessageListener, so that value must be
        // one at runtime or get() throws ClassCastException.
        Provider chatViewProvider = DoubleCheck.provider(new ChatViewProvider((Provider) this.messagingAdapterProvider, this.messagingEngineProvider));
        this.chatScreenProvider = DoubleCheck.provider(new ChatScreenFactory(this.messagingAdapterProvider, this.messagingEngineProvider, this.belvedereProvider, this.belvedereSourceProvider, this.engineListProvider, chatViewProvider));
        this.presenterProvider = new ChatPresenterFactory(this.activityHolder, this.belvedereProvider, this.engineListProvider);
        // One main-looper Handler per module, used by the delayed sender.
        Provider handlerProvider = DoubleCheck.provider(MainHandlerProvider.SingletonHolder.instance);
        // DelayedSenderProvider also reads the adapter's value as its MessageListener, with the
        // same runtime requirement.
        Provider senderProvider = DoubleCheck.provider(new DelayedSenderProvider(this.messagingAdapterProvider, handlerProvider, this.messagingEngineProvider));
        // The controller takes most of the providers above, including the cached screen and the
        // uncached presenter factory, so it is built after all of them.
        this.chatControllerProvider = DoubleCheck.provider(new ChatControllerFactory(this.activityHolder, this.messagingAdapterProvider, this.belvedereProvider, this.engineListProvider, this.chatScreenProvider, this.presenterProvider, senderProvider));
        this.notificationProvider = DoubleCheck.provider(new NotificationProvider(this.activityHolder, this.messagingAdapterProvider, this.messageEngineProvider));
    }

    /**
     * Adapts getPicasso to a Provider without caching: each get() calls the dependencies again,
     * and checkNotNullFromComponent throws NullPointerException if they return null.
     */
    public static final class PicassoSourceProvider
    implements Provider {
        public final ChatDependencies dependencies;

        public PicassoSourceProvider(ChatDependencies chatDependencies) {
            this.dependencies = chatDependencies;
        }

        @Override
        public final Object get() {
            Picasso picasso = this.dependencies.getPicasso();
            Preconditions.checkNotNullFromComponent(picasso);
            return picasso;
        }
    }

    /**
     * Same adapter pattern for getEngineList.
     */
    public static final class EngineListProvider
    implements Provider {
        public final ChatDependencies dependencies;

        public EngineListProvider(ChatDependencies chatDependencies) {
            this.dependencies = chatDependencies;
        }

        @Override
        public final Object get() {
            MessageList messageList = this.dependencies.getEngineList();
            Preconditions.checkNotNullFromComponent(messageList);
            return messageList;
        }
    }

    /**
     * Same adapter pattern for getMessagingAdapter; not cached here, though ChatComponentImpl
     * caches the value behind it.
     */
    public static final class MessagingAdapterProvider
    implements Provider {
        public final ChatDependencies dependencies;

        public MessagingAdapterProvider(ChatDependencies chatDependencies) {
            this.dependencies = chatDependencies;
        }

        @Override
        public final Object get() {
            zendesk.classic.messaging.l adapter = this.dependencies.getMessagingAdapter();
            Preconditions.checkNotNullFromComponent(adapter);
            return adapter;
        }
    }

    /**
     * Same adapter pattern for getResources; ResourcesFactory consumes it.
     */
    public static final class ResourcesAccessor
    implements Provider {
        public final ChatDependencies dependencies;

        public ResourcesAccessor(ChatDependencies chatDependencies) {
            this.dependencies = chatDependencies;
        }

        @Override
        public final Object get() {
            Resources resources = this.dependencies.getResources();
            Preconditions.checkNotNullFromComponent(resources);
            return resources;
        }
    }

    /**
     * Same adapter pattern for getBelvedere, separate from the Belvedere value built from the
     * BaseActivity.
     */
    public static final class BelvedereSourceProvider
    implements Provider {
        public final ChatDependencies dependencies;

        public BelvedereSourceProvider(ChatDependencies chatDependencies) {
            this.dependencies = chatDependencies;
        }

        @Override
        public final Object get() {
            zendesk.belvedere.a belvedere = this.dependencies.getBelvedere();
            Preconditions.checkNotNullFromComponent(belvedere);
            return belvedere;
        }
    }

}
