/*
 * Dagger factories that assemble the chat screen's objects from Provider values, casting each
 * value to its constructor parameter's type. ChatControllerFactory combines the products of the
 * screen and presenter factories with a sender. A provider that yields the wrong type fails with
 * ClassCastException when get is called, not at compile time.
 */
package com.torrodex.coach.sportstrackingdata.ui2

import android.content.Context
import android.content.res.Resources
import com.squareup.picasso.Picasso
import com.torrodex.coach.sportstrackingdata.chat.ChatView
import com.torrodex.coach.sportstrackingdata.chat.DelayedSender
import com.torrodex.coach.sportstrackingdata.chat.MessageList
import com.torrodex.coach.sportstrackingdata.engine.MessageEngine
import dagger.internal.Factory
import javax.inject.Provider
import zendesk.classic.messaging.e
import zendesk.classic.messaging.l

// The chat screen's factories that ChatModule builds: each resolves its providers on every call (ChatModule
// scopes those it shares) and builds one part of the screen from them.

/** The resources of the chat's context. */
class ResourcesFactory(private val resources: Provider<*>) : Factory<Resources> {
    override fun get() = resources.get() as Resources
}

/** The image loader of the chat's component. */
class PicassoFactory(private val picasso: Provider<*>) : Factory<Picasso> {
    override fun get() = picasso.get() as Picasso
}

class Conversation(val resources: Resources, val engine: MessageEngine, val adapter: l, val messaging: e, val picasso: Picasso, val flag: Boolean)

class ConversationFactory(
    private val resources: Provider<*>,
    private val engine: Provider<*>,
    private val adapter: Provider<*>,
    private val messaging: Provider<*>,
    private val picasso: Provider<*>,
    private val flag: Provider<*>
) : Factory<Conversation> {
    /**
     * Providers are read in constructor order. flag must yield a non-null Boolean, because null
     * fails the cast to a non-nullable type.
     */
    override fun get() = Conversation(
        resources.get() as Resources, engine.get() as MessageEngine, adapter.get() as l,
        messaging.get() as e, picasso.get() as Picasso, flag.get() as Boolean
    )
}

class ChatScreen(val adapter: l, val messaging: e, val belvedere: zendesk.belvedere.a, val engines: MessageList, val view: ChatView)

class ChatScreenFactory(
    private val adapter: Provider<*>,
    private val messaging: Provider<*>,
    private val belvedere: Provider<*>,
    private val belvedereSource: Provider<*>,
    private val engines: Provider<*>,
    private val view: Provider<*>
) : Factory<ChatScreen> {
    override fun get(): ChatScreen {
        // belvedereSource is fetched and its value discarded. Only the fetch itself matters here,
        // made before the other providers are read.
        belvedereSource.get()
        return ChatScreen(
            adapter.get() as l, messaging.get() as e, belvedere.get() as zendesk.belvedere.a,
            engines.get() as MessageList, view.get() as ChatView
        )
    }
}

class ChatPresenter(val context: Context, val belvedere: zendesk.belvedere.a, val engines: MessageList)

class ChatPresenterFactory(
    private val activity: Provider<*>,
    private val belvedere: Provider<*>,
    private val engines: Provider<*>
) : Factory<ChatPresenter> {
    /**
     * activity must provide a Context; any other type fails the cast.
     */
    override fun get() = ChatPresenter(activity.get() as Context, belvedere.get() as zendesk.belvedere.a, engines.get() as MessageList)
}

class ChatController(val screen: ChatScreen, val presenter: ChatPresenter, val sender: DelayedSender)

class ChatControllerFactory(
    private val activity: Provider<*>,
    private val adapter: Provider<*>,
    private val belvedere: Provider<*>,
    private val engines: Provider<*>,
    private val screen: Provider<*>,
    private val presenter: Provider<*>,
    private val sender: Provider<*>
) : Factory<ChatController> {
    override fun get(): ChatController {
        // These four providers are fetched in this order and their values dropped. Only screen,
        // presenter and sender reach the controller, so removing this line changes when those
        // dependencies are first produced.
        listOf(activity, adapter, belvedere, engines).forEach { it.get() }
        return ChatController(screen.get() as ChatScreen, presenter.get() as ChatPresenter, sender.get() as DelayedSender)
    }
}
