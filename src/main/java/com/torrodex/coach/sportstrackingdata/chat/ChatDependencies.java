package com.torrodex.coach.sportstrackingdata.chat;

import android.content.res.Resources;

import com.squareup.picasso.Picasso;

/**
 * What a chat component hands the chat screens it builds (ChatComponentImpl provides it, ChatModule reads it).
 */
public interface ChatDependencies {
    MessageList getEngineList();

    zendesk.classic.messaging.l getMessagingAdapter();

    Resources getResources();

    /**
     * The Picasso instance the chat screens are given to load images with.
     */
    Picasso getPicasso();

    zendesk.classic.messaging.f getMessagingConfig();

    zendesk.belvedere.a getBelvedere();
}
