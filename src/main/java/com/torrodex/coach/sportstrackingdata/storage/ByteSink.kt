package com.torrodex.coach.sportstrackingdata.storage

/**
 * The batch writer elements go to, under the name the storage code uses.
 */
typealias ByteSink = com.torrodex.coach.sportstrackingdata.core.ByteSink
