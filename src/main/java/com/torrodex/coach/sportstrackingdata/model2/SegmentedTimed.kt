/*
 * Derives a Timed's elapsed time and total duration by summing its segments. Elapsed time sums the
 * elapsedTime of elapsedSegments, and total duration sums the totalDuration of durationSegments,
 * which can be different lists. Both getters recompute on every read.
 */
package com.torrodex.coach.sportstrackingdata.model2

interface SegmentedTimed<out T : Any, out S : com.torrodex.coach.sportstrackingdata.model2.Timed<Any>> :
    com.torrodex.coach.sportstrackingdata.model2.Timed<T> {

    val elapsedSegments: List<S>

    val durationSegments: List<S>

    /**
     * These default getters hand off to SegmentTotals, and implementers may override them. For
     * example, elapsed segments of 30 and 45 give 75.
     */
    override val elapsedTime: Int get() = SegmentTotals.sumElapsedTime(this)

    override val totalDuration: Int get() = SegmentTotals.sumTotalDuration(this)

    class SegmentTotals {
        companion object {

            @JvmStatic
            fun <T : Any, S : com.torrodex.coach.sportstrackingdata.model2.Timed<Any>> sumElapsedTime(
                session: com.torrodex.coach.sportstrackingdata.model2.SegmentedTimed<T, S>
            ): Int {
                // An empty list gives 0. The sum uses plain Int addition, so totals past
                // Int.MAX_VALUE wrap around.
                var sum = 0
                session.elapsedSegments.forEach { elapsedSum ->
                    sum += elapsedSum.elapsedTime
                }
                return sum
            }

            @JvmStatic
            fun <T : Any, S : com.torrodex.coach.sportstrackingdata.model2.Timed<Any>> sumTotalDuration(
                session: com.torrodex.coach.sportstrackingdata.model2.SegmentedTimed<T, S>
            ): Int {
                var sum = 0
                session.durationSegments.forEach { elapsedSum ->
                    sum += elapsedSum.totalDuration
                }
                return sum
            }
        }
    }
}
