package com.torrodex.coach.sportstrackingdata.scheduling

/**
 * The worker-pool scheduler whose threads coroutines.GrowableArray keeps by index; only its
 * Worker type is used.
 */
abstract class Scheduler {
    /** One of the scheduler's threads. */
    abstract class Worker : Thread()
}
