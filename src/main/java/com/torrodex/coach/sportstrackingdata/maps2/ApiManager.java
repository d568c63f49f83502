package com.torrodex.coach.sportstrackingdata.maps2;

import android.os.Handler;
import android.os.Message;

import com.torrodex.coach.sportstrackingdata.handler.MainThreadHandler;

/**
 * Owns the main thread handler that background state changes are posted to; message 1 carries the
 * new state as a Boolean.
 */
public final class ApiManager implements Handler.Callback {

    public final Handler handler = new MainThreadHandler(this);

    /**
     * The last background state handed to the handler.
     */
    public boolean inBackground;

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {
            // Expects a Boolean in obj: a null throws NullPointerException, another type
            // ClassCastException.
            inBackground = (Boolean) message.obj;
            return true;
        }
        // Other message codes are left unhandled.
        return false;
    }
}
