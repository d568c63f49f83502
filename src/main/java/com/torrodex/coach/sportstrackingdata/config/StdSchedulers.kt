package com.torrodex.coach.sportstrackingdata.config

import com.torrodex.coach.sportstrackingdata.reactive.Scheduler

/**
 * Holds separate schedulers for IO work and for computation work.
 */
data class StdSchedulers(val io: Scheduler, val computation: Scheduler)
