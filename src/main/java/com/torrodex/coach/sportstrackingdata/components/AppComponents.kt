package com.torrodex.coach.sportstrackingdata.components

import android.content.Context
import com.torrodex.coach.sportstrackingdata.blebonding.BleConnectorImpl
import com.torrodex.coach.sportstrackingdata.connector.BleConnector

/**
 * Holds the app's single RxAndroidBle connector. One instance is shared by every caller, because
 * the connector keeps the open connections by MAC address and later commands look them up there.
 */
object AppComponents {

    /** Set on first use; a new app process (each test's) starts without one. */
    @Volatile
    internal var connector: BleConnector? = null

    /**
     * The shared connector, created from the application context on first use.
     */
    @JvmStatic
    fun provideBleConnector(context: Context): BleConnector =
        connector ?: synchronized(this) {
            // The second check inside the lock stops two threads on first use from building two
            // connectors. The application context keeps the shared connector from holding an
            // activity.
            connector ?: BleConnectorImpl(context.applicationContext).also { connector = it }
        }

    /** Same as [provideBleConnector]. */
    @JvmStatic
    fun provideConnector(context: Context): BleConnector = provideBleConnector(context)

    /** Same as [provideBleConnector]. */
    @JvmStatic
    fun createClient(context: Context): BleConnector = provideBleConnector(context)
}
