package com.torrodex.coach.sportstrackingdata.auth

import org.koin.core.parameter.parametersOf

internal class ValueSupplier : () -> Any? {
    private val value: Any? = null

    /**
     * value is always null, so this always returns Koin parameters holding null.
     */
    override fun invoke() = parametersOf(value)
}
