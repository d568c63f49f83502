/*
 * Wraps a raw ArrayList that starts empty; the field is final, but the list itself can still be
 * changed.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import java.util.ArrayList;

public final class MessageList {
    public final ArrayList items = new ArrayList<>();
}
