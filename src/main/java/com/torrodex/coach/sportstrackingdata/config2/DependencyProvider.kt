package com.torrodex.coach.sportstrackingdata.config2

import com.torrodex.coach.sportstrackingdata.formatting.StringFormatter

/**
 * value is always null here, so invoke always formats null.
 */
class DependencyProvider : () -> Any? {
    @JvmField
    val value: Any? = null

    override operator fun invoke(): Any? = StringFormatter.format(value)
}
