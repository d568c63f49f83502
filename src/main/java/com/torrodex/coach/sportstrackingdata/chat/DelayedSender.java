/*
 * Keeps a Runnable that, when run, sends the listener one zendesk.classic.messaging.d.n event
 * stamped with the current Date and then sets scheduled back to false. It also holds the Handler,
 * the engine and a delay constant; scheduled starts false.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import android.os.Handler;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class DelayedSender {
    /**
     * TimeUnit converts 3 seconds to 3000 milliseconds.
     */
    public static final long delayMillis = TimeUnit.SECONDS.toMillis(3L);
    public final zendesk.classic.messaging.e messagingEngine;
    public final MessageListener listener;
    public final Handler handler;
    public final Runnable pendingSend;
    public boolean scheduled;

    public DelayedSender(final MessageListener messageListener, Handler handler, final zendesk.classic.messaging.e engine) {
        this.listener = messageListener;
        this.handler = handler;
        this.messagingEngine = engine;
        this.pendingSend = new Runnable(){

            @Override
            public final void run() {
                // engine.a is touched only through getClass(), so if it is null a
                // NullPointerException is thrown before any event is built or sent.
                engine.a.getClass();
                Date date = new Date();
                zendesk.classic.messaging.d.n event = new zendesk.classic.messaging.d.n(date);
                messageListener.onEvent(event);
                DelayedSender.this.scheduled = false;
            }
        };
        this.scheduled = false;
    }

}
