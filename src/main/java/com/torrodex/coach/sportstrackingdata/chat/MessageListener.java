/*
 * Callback interface that receives zendesk.classic.messaging.d events through onEvent.
 */
package com.torrodex.coach.sportstrackingdata.chat;

public interface MessageListener {
    public void onEvent(zendesk.classic.messaging.d event);
}
