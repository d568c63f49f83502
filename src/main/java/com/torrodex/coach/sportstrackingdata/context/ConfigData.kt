package com.torrodex.coach.sportstrackingdata.context

/**
 * The network information of a context snapshot under the name the telemetry code uses.
 */
typealias ConfigData = com.torrodex.coach.sportstrackingdata.pc.ConfigData
