package com.torrodex.coach.sportstrackingdata.auth

import com.torrodex.coach.sportstrackingdata.formatting.stringify

internal class ValueSupplier : () -> Any? {
    private val value: Any? = null

    /**
     * value is always null, so this always returns the stringify result for null.
     */
    override fun invoke() = value.stringify()
}
