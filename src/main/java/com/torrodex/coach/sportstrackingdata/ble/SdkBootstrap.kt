/*
 * Performs one-time app setup by building a configuration from an AppModule bound to the given
 * Context, guarded by a flag. It also serves as a ServiceProvider that reads the current value
 * from ServiceRegistry. A null-check helper for the leading entries of an array lives alongside.
 */
package com.torrodex.coach.sportstrackingdata.ble

import android.content.Context
import com.torrodex.coach.sportstrackingdata.uihelpers.HashCombiner
import org.koin.dsl.module
import com.torrodex.coach.sportstrackingdata.mf.AppModule
import com.torrodex.coach.sportstrackingdata.mf.KoinAppConfig
import com.torrodex.coach.sportstrackingdata.util.ServiceRegistry
import com.torrodex.coach.sportstrackingdata.util.ServiceSession
import com.torrodex.coach.sportstrackingdata.registry.build
import com.torrodex.coach.sportstrackingdata.provider.DefaultSettings
import com.torrodex.coach.sportstrackingdata.provider.ServiceProvider

internal object SdkBootstrap : ServiceProvider {

    @JvmField
    var initialized = false

    /** Whether initialize has completed. */
    val isInitialized: Boolean get() = initialized

    // Throws on the first null among the first [count] entries of [array].
    @JvmStatic
    fun checkElementsNotNull(count: Int, array: Array<Any?>) {
        // Only indices below count are checked; a count larger than the array size throws
        // ArrayIndexOutOfBoundsException.
        for (index in 0 until count) {
            if (array[index] == null) {
                throw NullPointerException(HashCombiner.concat("at index ", index))
            }
        }
    }

    @JvmStatic
    fun initialize(context: Context) {
        // Repeat calls return without rebuilding. The flag is set only after build returns, so if
        // build throws, the next call tries again.
        if (initialized) return
        val module = module(false, AppModule(context))
        build(KoinAppConfig(module))
        initialized = true
    }

    override fun currentServiceValue(): Any? {
        // Evaluates DefaultSettings.defaults and discards the result, so any initialization that
        // access triggers happens before the registry is read.
        DefaultSettings.defaults

        // The cast throws if the registry's current value is null or is not a ServiceSession.
        return (ServiceRegistry.current.get() as ServiceSession).value()
    }
}
