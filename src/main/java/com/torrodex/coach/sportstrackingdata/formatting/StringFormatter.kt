package com.torrodex.coach.sportstrackingdata.formatting

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Packs the given values into the parameters handed to a Koin definition.
 */
object StringFormatter {
    @JvmStatic
    fun format(vararg values: Any?): ParametersHolder = parametersOf(*values)
}
