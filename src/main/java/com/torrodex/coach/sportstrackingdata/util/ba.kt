package com.torrodex.coach.sportstrackingdata.util

/**
 * ServiceSession, the started container, under its short name.
 */
typealias ba = ServiceSession
