/*
 * Provides a config whose initialize does nothing with the context and whose createConfig builds a
 * new default ConfigData on each call.
 */
package com.torrodex.coach.sportstrackingdata.common

import android.content.Context
import com.torrodex.coach.sportstrackingdata.config.ConfigData
import com.torrodex.coach.sportstrackingdata.configprovider.ConfigProvider

/**
 * Default Configuration.
 */
class DefaultConfig : ConfigProvider {

    override fun initialize(context: Context) {
    }

    override fun createConfig(): ConfigData = ConfigData()
}
