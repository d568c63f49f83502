/*
 * Holds an enabled flag; the constructor takes no ChatNotice, so metadata is always null.
 */
package com.torrodex.coach.sportstrackingdata.chat;

public final class ChatOptions {
    public final boolean enabled;
    public final ChatNotice metadata;

    public ChatOptions(boolean enabled) {
        this.enabled = enabled;
        this.metadata = null;
    }
}
