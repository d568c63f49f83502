/*
 * Wraps a clock context and exposes it both as a property and through an accessor method.
 */
package com.torrodex.coach.sportstrackingdata.clock2

import com.torrodex.coach.sportstrackingdata.clock.ClockContext as TimeRepository

class TimeRepositoryHolder(val timeRepository: TimeRepository) {
    fun timeRepository(): TimeRepository = timeRepository
}
