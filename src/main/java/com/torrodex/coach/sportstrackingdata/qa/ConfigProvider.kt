package com.torrodex.coach.sportstrackingdata.qa

import com.torrodex.coach.sportstrackingdata.pc.ConfigData

/**
 * Gives the current network information.
 */
fun interface ConfigProvider {
    /**
     * Non-null; as a fun interface a lambda can implement it.
     */
    fun getConfigData(): ConfigData
}
