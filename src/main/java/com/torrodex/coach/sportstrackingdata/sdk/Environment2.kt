package com.torrodex.coach.sportstrackingdata.sdk

/**
 * The SDK's backend stages, under the name this package's callers use.
 */
typealias Environment2 = com.torrodex.coach.sportstrackingdata.login.Environment2
