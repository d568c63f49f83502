/*
 * Dagger factory returning a new Handler bound to the main Looper on each get(), so Runnables
 * posted to it run on the main thread.
 */
package com.torrodex.coach.sportstrackingdata.chat;

import android.os.Handler;
import android.os.Looper;

import dagger.internal.Factory;

public final class MainHandlerProvider
implements Factory {
    @Override
    public final Object get() {
        return new Handler(Looper.getMainLooper());
    }

    public static final class SingletonHolder {
        public static final MainHandlerProvider instance = new MainHandlerProvider();
    }

}
