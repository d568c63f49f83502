/*
 * Groups the io and computation RxJava schedulers so they are passed as one value.
 */
package com.torrodex.coach.sportstrackingdata.config

import io.reactivex.rxjava3.core.Scheduler

data class StdSchedulers(val io: Scheduler, val computation: Scheduler)
