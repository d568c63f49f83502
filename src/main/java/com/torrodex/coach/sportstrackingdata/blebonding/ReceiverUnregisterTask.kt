package com.torrodex.coach.sportstrackingdata.blebonding

import android.content.Context
import io.reactivex.functions.Action

/**
 * Unregisters the bond state receiver when run
 */
class ReceiverUnregisterTask(val context: Context) : Action {

    /**
     * Does nothing if no receiver is currently registered.
     */
    override fun run() {
        BleBondingManager.unregisterBondReceiver(context)
    }
}
