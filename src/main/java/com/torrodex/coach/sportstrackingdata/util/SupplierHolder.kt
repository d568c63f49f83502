package com.torrodex.coach.sportstrackingdata.util

/**
 * ServiceRegistry, the container lookup, under the name coroutines.ErrorReporter uses.
 */
typealias SupplierHolder = ServiceRegistry
