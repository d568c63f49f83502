package com.torrodex.coach.sportstrackingdata.registry

/**
 * The same container lookup as util.ServiceRegistry.
 */
typealias ServiceRegistry2 = com.torrodex.coach.sportstrackingdata.util.ServiceRegistry
