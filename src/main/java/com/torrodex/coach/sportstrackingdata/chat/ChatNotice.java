/*
 * Immutable, Serializable value with a label, a description, a dismissible flag and a boxed
 * priority; no argument is checked, so nulls are stored as given.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import java.io.Serializable;

public final class ChatNotice implements Serializable {
    public final String label;
    public final String description;
    public final boolean dismissible;
    public final Integer priority;

    public ChatNotice(String label, String description, boolean dismissible, Integer priority) {
        this.label = label;
        this.description = description;
        this.dismissible = dismissible;
        this.priority = priority;
    }
}
