/*
 * Mutable holder for a Context, a list of zendesk.classic.messaging.c and a
 * zendesk.classic.messaging.f.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import android.content.Context;

import java.util.List;

public final class ChatConfig {
    public Context context;
    public List<zendesk.classic.messaging.c> engines;
    public zendesk.classic.messaging.f config;
}
