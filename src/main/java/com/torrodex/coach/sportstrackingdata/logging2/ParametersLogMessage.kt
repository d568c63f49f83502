/*
 * Supplies a log line showing Koin injection parameters, built again on each invoke.
 */
package com.torrodex.coach.sportstrackingdata.logging2

import org.koin.core.parameter.ParametersHolder

class ParametersLogMessage(val parameters: ParametersHolder) : () -> String {
    override fun invoke(): String =
        "| >> parameters $parameters "
}
