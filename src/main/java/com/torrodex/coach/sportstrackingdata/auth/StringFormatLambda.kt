package com.torrodex.coach.sportstrackingdata.auth

import org.koin.core.parameter.parametersOf

internal class StringFormatLambda : () -> Any? {
    /**
     * Koin parameters holding a single null.
     */
    override fun invoke() = parametersOf(null)
}
