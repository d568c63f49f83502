package com.torrodex.coach.sportstrackingdata.sdk

/**
 * The SDK's theme variants (LEGACY, WONDER), under the name this package's callers use.
 */
typealias SdkCallbacks = com.torrodex.coach.sportstrackingdata.login.SdkCallbacks
