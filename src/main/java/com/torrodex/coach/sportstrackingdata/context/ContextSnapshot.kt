package com.torrodex.coach.sportstrackingdata.context

/**
 * The SDK context snapshot under the name the telemetry code uses.
 */
typealias ContextSnapshot = com.torrodex.coach.sportstrackingdata.pc.ContextSnapshot
