/*
 * Collects measure query options through a Builder and freezes them into an immutable
 * MeasureFilter. Date bounds and sort orders go straight into a string map keyed by query names.
 * The metric selection is held in separate fields and read back through metricIdsList. Code
 * outside the module can only get instances from the companion builder, which runs a configuration
 * lambda on a fresh Builder and then builds it.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

import org.joda.time.LocalDate

class MeasureFilter private constructor(
    internal val queryMap: Map<String, String>,
    private val metricId: Short?,
    private val metricIds: List<Short>?
) {

    class Builder internal constructor() {

        /**
         * Insertion-ordered map, so entries keep the order of their first insertion, and calling
         * the same setter again overwrites the value in place.
         */
        private val queryMap = mutableMapOf<String, String>()
        private var metricId: Short? = null
        private var metricIds: List<Short>? = null

        /**
         * Each date bound has an inclusive and an exclusive variant that share one slot: setting
         * one removes the other, so the last call wins.
         */
        fun endDateExclusive(date: LocalDate) = apply {
            // The exclusive end uses the start of the given day, while the inclusive end below
            // uses the end-of-day conversion.
            queryMap[endDateExclusiveQuery] = date.toDateTimeAtStartOfDay().toString()
            queryMap -= endDateInclusiveQuery
        }

        fun endDateInclusive(date: LocalDate) = apply {
            queryMap[endDateInclusiveQuery] = date.toDateTimeAtEndOfDay().toString()
            queryMap -= endDateExclusiveQuery
        }

        /**
         * metricId and metricIds clear each other, so metricId(3) followed by metricIds(listOf(4,
         * 5)) leaves only the list.
         */
        fun metricId(metricId: Short) = apply {
            this.metricId = metricId
            metricIds = null
        }

        fun metricIds(metricIds: List<Short>) = apply {
            this.metricIds = metricIds
            metricId = null
        }

        fun sortCreationDate(order: FilterOrder) = apply {
            queryMap[sortCreationDateQuery] = order.param
        }

        fun sortDate(order: FilterOrder) = apply {
            queryMap[sortDateQuery] = order.param
        }

        fun sortId(order: FilterOrder) = apply {
            queryMap[sortIdQuery] = order.param
        }

        fun startDateExclusive(date: LocalDate) = apply {
            queryMap[startDateExclusiveQuery] = date.toDateTimeAtEndOfDay().toString()
            queryMap -= startDateInclusiveQuery
        }

        fun startDateInclusive(date: LocalDate) = apply {
            queryMap[startDateInclusiveQuery] = date.toDateTimeAtStartOfDay().toString()
            queryMap -= startDateExclusiveQuery
        }

        /**
         * Copies the map and the list, so later builder calls or changes to the caller's list do
         * not alter the built filter.
         */
        fun build() =
            MeasureFilter(
                queryMap = queryMap.toMap(),
                metricId = metricId,
                metricIds = metricIds?.toList()
            )
    }

    /**
     * Prefers the list, otherwise wraps the single id, e.g. metricId(7) gives [7]; null when
     * neither was set.
     */
    internal val metricIdsList
        get() = metricIds ?: metricId?.let(::listOf)

    companion object {

        private const val endDateExclusiveQuery = "date[strictly_before]"
        private const val endDateInclusiveQuery = "date[before]"
        private const val startDateExclusiveQuery = "date[strictly_after]"
        private const val startDateInclusiveQuery = "date[after]"

        private const val sortCreationDateQuery = "order[createdAt]"
        private const val sortDateQuery = "order[date]"
        private const val sortIdQuery = "order[id]"

        fun builder(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}
