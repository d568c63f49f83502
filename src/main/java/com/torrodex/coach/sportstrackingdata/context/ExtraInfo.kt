package com.torrodex.coach.sportstrackingdata.context

/**
 * The user information of a context snapshot under the name the telemetry code uses.
 */
typealias ExtraInfo = com.torrodex.coach.sportstrackingdata.pc.ExtraInfo
