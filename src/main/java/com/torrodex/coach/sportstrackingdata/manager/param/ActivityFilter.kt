/*
 * Collects activity query options into a filter. Date bounds, the track-data flag and sort orders
 * become string entries in an insertion-ordered query map, keyed by the companion constants.
 * Sports, session ids and connectors are held as plain lists beside that map. The companion
 * builder runs a configuration lambda on a fresh Builder and builds it. Calling a setter again
 * overwrites its earlier value, and the inclusive and exclusive forms of each date bound displace
 * each other.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

import org.joda.time.LocalDate

class ActivityFilter private constructor(
    internal val queryMap: Map<String, String>,
    val sports: List<Int>?,
    val dcmSessionIds: List<String>?,
    val connectors: List<Int>?
) {

    class Builder {
        private var connectors: List<Int>? = null
        private var dcmSessionModelIds: List<String>? = null
        private var sports: List<Int>? = null
        private val queryMap = LinkedHashMap<String, String>()

        fun build(): ActivityFilter = ActivityFilter(queryMap, sports, dcmSessionModelIds, connectors)

        fun connectors(connectors: List<Int>): Builder = apply {
            this.connectors = connectors
        }

        fun containsTrackData(contains: Boolean): Builder = apply {
            queryMap[trackDataQuery] = contains.toString()
        }

        fun dcmSessionIds(modelIds: List<String>): Builder = apply {
            dcmSessionModelIds = modelIds
        }

        // Exclusive and inclusive bounds replace each other
        fun endDateExclusive(date: LocalDate): Builder = apply {
            // Midnight at the start of the date, paired with a strictly-before test, leaves the
            // whole date out.
            queryMap[endDateExclusiveQuery] = date.toDateTimeAtStartOfDay().toString()
            queryMap.remove(endDateInclusiveQuery)
        }

        fun endDateInclusive(date: LocalDate): Builder = apply {
            // End of day, paired with the non-strict bound, keeps every activity starting on that
            // date.
            queryMap[endDateInclusiveQuery] = date.toDateTimeAtEndOfDay().toString()
            queryMap.remove(endDateExclusiveQuery)
        }

        fun sortDate(order: FilterOrder): Builder = apply {
            queryMap[sortDateQuery] = order.param
        }

        fun sortDuration(order: FilterOrder): Builder = apply {
            queryMap[sortDurationQuery] = order.param
        }

        fun sortId(order: FilterOrder): Builder = apply {
            queryMap[sortIdQuery] = order.param
        }

        fun sports(sports: List<Int>): Builder = apply {
            this.sports = sports
        }

        fun startDateExclusive(date: LocalDate): Builder = apply {
            // This mirrors the end bounds: end of day with strictly-after skips the whole given
            // date, while startDateInclusive uses start of day so the date is kept.
            queryMap[startDateExclusiveQuery] = date.toDateTimeAtEndOfDay().toString()
            queryMap.remove(startDateInclusiveQuery)
        }

        fun startDateInclusive(date: LocalDate): Builder = apply {
            queryMap[startDateInclusiveQuery] = date.toDateTimeAtStartOfDay().toString()
            queryMap.remove(startDateExclusiveQuery)
        }
    }

    companion object {
        /**
         * All four date bounds filter on the startdate field, so the end bounds limit when an
         * activity starts, not when it finishes.
         */
        private const val startDateExclusiveQuery = "startdate[strictly_after]"
        private const val startDateInclusiveQuery = "startdate[after]"
        private const val endDateExclusiveQuery = "startdate[strictly_before]"
        private const val endDateInclusiveQuery = "startdate[before]"
        private const val trackDataQuery = "trackFlag"
        private const val sortIdQuery = "order[id]"
        private const val sortDateQuery = "order[startdate]"
        private const val sortDurationQuery = "order[duration]"

        fun builder(body: Builder.() -> Unit): ActivityFilter {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
