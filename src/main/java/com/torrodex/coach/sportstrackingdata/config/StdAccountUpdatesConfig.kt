/*
 * Carries a Flowable stream of account value states, each valid or invalid.
 */
package com.torrodex.coach.sportstrackingdata.config

import io.reactivex.rxjava3.core.Flowable

data class StdAccountUpdatesConfig(val userIdUpdates: Flowable<StdAccountValueState>)
