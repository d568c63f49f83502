package com.torrodex.coach.sportstrackingdata.blebonding

import android.content.Context
import com.torrodex.coach.sportstrackingdata.common.LogHelper

object BleBondingManager {

    /**
     * Error emitted when bonding ends without the device getting bonded
     */
    class BondCancelException : RuntimeException()

    // Currently registered bond state receiver, if any
    @JvmField
    var receiver: BondStateReceiver? = null

    @JvmStatic
    fun unregisterBondReceiver(context: Context) {
        // The field is cleared only after a successful unregister; on failure it stays set and the
        // error is only logged.
        receiver?.let {
            try {
                context.unregisterReceiver(it)
                receiver = null
            } catch (e: Exception) {
                // Failures are logged instead of thrown, so a double unregister cannot crash the
                // caller.
                LogHelper.instance.logWarning("BleBondingManager", e?.message.orEmpty())
            }
        }
    }
}
