package com.torrodex.coach.sportstrackingdata.blebonding

import android.content.Context

/**
 * Unregisters the bond state receiver when run
 */
class ReceiverUnregisterTask(val context: Context) : com.torrodex.coach.sportstrackingdata.v60.a {

    /**
     * Does nothing if no receiver is currently registered.
     */
    override fun run() {
        BleBondingManager.unregisterBondReceiver(context)
    }
}
