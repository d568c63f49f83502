package com.torrodex.coach.sportstrackingdata.configprovider

import android.content.Context
import com.torrodex.coach.sportstrackingdata.config.ConfigData

/**
 * Gives the BLE modules their configuration.
 */
interface ConfigProvider {
    fun initialize(context: Context)

    fun createConfig(): ConfigData
}
