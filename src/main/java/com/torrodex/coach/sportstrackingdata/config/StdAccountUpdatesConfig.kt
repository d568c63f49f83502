package com.torrodex.coach.sportstrackingdata.config

import com.torrodex.coach.sportstrackingdata.reactive.ValueStream

/**
 * Stream of account states; each emission is either a user id value or the invalid marker.
 */
data class StdAccountUpdatesConfig(val userIdUpdates: ValueStream<StdAccountValueState>)
