/*
 * Supplies an Int read from the session held by ServiceRegistry and offers a factory for Settings
 * filled with defaults.
 */
package com.torrodex.coach.sportstrackingdata.rc

import com.torrodex.coach.sportstrackingdata.util.ServiceRegistry
import com.torrodex.coach.sportstrackingdata.util.ServiceSession
import androidx.compose.ui.text.font.FontWeight
import com.torrodex.coach.sportstrackingdata.x2.Options
import com.torrodex.coach.sportstrackingdata.x2.Settings
import com.torrodex.coach.sportstrackingdata.zt.DefaultSettings
import com.torrodex.coach.sportstrackingdata.zt.ServiceProvider

object DefaultIntSupplier : ServiceProvider<Int> {
    @JvmStatic
    fun createSettings(value: Int, fontFamily: FontWeight, style: Int): Settings {
        // Each call gets a new Options instance, and the last argument is fixed at 0.
        return Settings(value, fontFamily, style, Options(), 0)
    }

    /**
     * Reads the current value of the registered session as an int.
     */
    override fun create(): Int {
        val items = DefaultSettings.items
        // The cast fails with ClassCastException if the supplier yields anything other than a
        // ServiceSession.
        return (ServiceRegistry.supplier.get() as ServiceSession).getValue().toInt()
    }
}
