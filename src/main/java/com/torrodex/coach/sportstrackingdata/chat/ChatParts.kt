package com.torrodex.coach.sportstrackingdata.chat

import android.content.Context
import com.torrodex.coach.sportstrackingdata.engine.MessageEngine
import dagger.internal.Factory
import javax.inject.Provider

// The chat component's providers that ChatComponentImpl and ChatModule build and nothing else names: each
// resolves its providers on every call and builds one part of a chat screen from them.

/** The file picker of the chat's context. */
class BelvedereFactory(private val context: Provider<Context>) : Factory<zendesk.belvedere.a> {
    /**
     * Each get resolves the context again and builds a new result from it.
     */
    override fun get(): zendesk.belvedere.a = zendesk.belvedere.c.a(context.get())
}

/** The placeholder shown for the chat's context. */
class PlaceholderContextProvider(
    private val context: Provider<Context>,
    private val placeholder: Provider<Placeholder>
) : Factory<Placeholder> {
    /**
     * context.get() is called only for its effect. The placeholder is returned as the provider
     * gave it.
     */
    override fun get(): Placeholder = placeholder.get().also { context.get() }
}

/** Hands on the placeholder of the context provider it wraps. */
class PlaceholderWrapperProvider(private val placeholder: Provider<*>) : Factory<Placeholder> {
    /**
     * The cast throws ClassCastException when the wrapped provider yields something that is not a
     * Placeholder.
     */
    override fun get() = placeholder.get() as Placeholder
}

/** The state the messaging adapter is built from, made once the resources, messages and configuration are there. */
class MessagingSetupProvider(
    private val resources: Provider<*>,
    private val messages: Provider<*>,
    private val config: Provider<*>,
    private val placeholder: Provider<*>
) : Factory<zendesk.classic.messaging.k> {
    override fun get(): zendesk.classic.messaging.k {
        // Each provider is resolved only so its dependency exists first, and the results are
        // discarded. Every call returns a new instance.
        listOf(resources, messages, config, placeholder).forEach { it.get() }
        return zendesk.classic.messaging.k()
    }
}

/** The input of a chat screen: what is typed goes to the listener, for the engine. */
class ChatView(val listener: MessageListener, val engine: zendesk.classic.messaging.e)

/** The chat's notification for the screen's activity, adapter and engine. */
class NotificationProvider(
    private val activity: Provider<*>,
    private val adapter: Provider<*>,
    private val engine: Provider<*>
) : Factory<ChatNotification> {
    /**
     * The activity provider must yield a Context, and each cast throws ClassCastException on any
     * other type. Every call makes a new notification.
     */
    override fun get() = ChatNotification(activity.get() as Context, adapter.get() as zendesk.classic.messaging.l, engine.get() as MessageEngine)
}

class ChatNotification(val context: Context, val adapter: zendesk.classic.messaging.l, val engine: MessageEngine)
