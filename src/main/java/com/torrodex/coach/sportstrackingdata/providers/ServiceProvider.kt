package com.torrodex.coach.sportstrackingdata.providers

/**
 * services.ServiceProvider under its providers-package name, for components whose provide()
 * gives any value.
 */
typealias ServiceProvider = com.torrodex.coach.sportstrackingdata.services.ServiceProvider<Any?>
