/*
 * Holds one AtomicInteger starting at 0, updated atomically across threads.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counter {
    public final AtomicInteger counter = new AtomicInteger();
}
