package com.torrodex.coach.sportstrackingdata.config2

import org.koin.core.parameter.parametersOf

/**
 * value is always null here, so invoke always returns Koin parameters holding null.
 */
class DependencyProvider : () -> Any? {
    @JvmField
    val value: Any? = null

    override operator fun invoke(): Any? = parametersOf(value)
}
