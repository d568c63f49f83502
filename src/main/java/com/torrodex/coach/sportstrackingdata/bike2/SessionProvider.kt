/*
 * A singleton provider that returns the session resolved from the current ServiceRegistry entry
 * each time provide is called, while also being a BikeEnrollmentListener.
 */
package com.torrodex.coach.sportstrackingdata.bike2

import com.torrodex.coach.sportstrackingdata.util.ServiceRegistry
import com.torrodex.coach.sportstrackingdata.services.DefaultSettings
import com.torrodex.coach.sportstrackingdata.services.ServiceProvider

object SessionProvider: BikeEnrollmentListener, ServiceProvider<Any?> {
    override fun provide(): Any? {
        val settings = DefaultSettings.defaults
        return ServiceRegistry.current.get().resolveSession()
    }
}
