/*
 * Runs one suspend DAO call that adds the given duration, truncated to whole milliseconds, to the
 * pause time of one venture.
 */
package com.torrodex.coach.sportstrackingdata.bikepairing

import kotlin.time.Duration

/**
 * Adds pause duration to a venture.
 */
public class AddPauseDurationCoroutine(
    private val repository: VentureRepositoryImpl,
    private val ventureId: Long,
    private val durationMillis: Duration
) {
    public suspend operator fun invoke() {
        repository.ventureDao.addInPauseDurationToVenture(ventureId, durationMillis.inWholeMilliseconds)
    }
}
