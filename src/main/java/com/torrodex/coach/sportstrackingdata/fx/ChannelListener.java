package com.torrodex.coach.sportstrackingdata.fx;

import android.os.Bundle;

/**
 * Told of the analytics events a registered origin (fiam, clx) is interested in: a message id and
 * its extras.
 */
public interface ChannelListener {
    /**
     * Implemented by each registered origin to receive the message id and its extras.
     */
    void onMessageTriggered(int id, Bundle extras);
}
