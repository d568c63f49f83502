package com.torrodex.coach.sportstrackingdata.oc

/**
 * The SDK core under the name the tracing code imports it by.
 */
typealias SdkCore = com.torrodex.coach.sportstrackingdata.core.SdkCore
