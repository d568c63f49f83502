/*
 * Gathers global-challenge query options through a builder lambda. The active flag and any number
 * of sort directions are written into a string query map. Metric, country and sport selections are
 * kept apart from that map as either one value or a list, and in each pair the latest setter wins.
 * Build copies the map and lists into an immutable filter, whose countriesList, metricList and
 * sportList getters give each selection as one list, or null when it was not set.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

class GlobalChallengeFilter private constructor(
    internal val queryMap: Map<String, String>,
    private val metricId: Short?,
    private val metricIds: List<Short>?,
    private val country: String?,
    private val countries: List<String>?,
    private val sport: Int?,
    private val sports: List<Int>?
) {
    companion object {
        private const val activeQuery = "active"
        /**
         * Sort keys use bracketed order[...] names. Each one holds a single direction, and
         * different sort keys can all be present at once.
         */
        private const val sortEndDateQuery = "order[endedAt]"
        private const val sortIdQuery = "order[id]"
        private const val sortMetricQuery = "order[targetDatatype.id]"
        private const val sortPublishDateQuery = "order[publishDate]"
        private const val sortStartDateQuery = "order[startedAt]"
        private const val sortTargetQuery = "order[target]"

        fun builder(body: Builder.() -> Unit): GlobalChallengeFilter = Builder().apply(body).build()
    }

    internal val countriesList get() = countries ?: country?.let(::listOf)
    /**
     * Metric ids are Short values; metrics(listOf(1, 2)) would be returned as is, and metricId(5)
     * gives [5].
     */
    internal val metricList get() = metricIds ?: metricId?.let(::listOf)
    internal val sportList get() = sports ?: sport?.let(::listOf)

    class Builder {
        private val queryMap = mutableMapOf<String, String>()
        private var metricId: Short? = null
        private var metricIds: List<Short>? = null
        private var country: String? = null
        private var countries: List<String>? = null
        private var sport: Int? = null
        private var sports: List<Int>? = null

        fun active(active: Boolean) = apply {
            queryMap[activeQuery] = active.toString()
        }

        // queryMap.toMap and the toList calls take copies, so later builder calls or changes to
        // the caller's lists do not reach the built filter.
        fun build(): GlobalChallengeFilter {
            return GlobalChallengeFilter(
                queryMap = queryMap.toMap(),
                sport = sport,
                sports = sports?.toList(),
                country = country,
                countries = countries?.toList(),
                metricId = metricId,
                metricIds = metricIds?.toList()
            )
        }

        fun countries(countries: List<String>) = apply {
            this.countries = countries
            this.country = null
        }

        fun country(country: String) = apply {
            this.country = country
            this.countries = null
        }

        fun metricId(metricId: Short) = apply {
            this.metricId = metricId
            this.metricIds = null
        }

        // Named metrics rather than metricIds; it still clears any single metricId set before.
        fun metrics(metricIds: List<Short>) = apply {
            this.metricIds = metricIds
            this.metricId = null
        }

        // Calling this again replaces the earlier direction for endedAt, e.g. ASCENDING then
        // DESCENDING leaves "desc".
        fun sortEndDate(order: FilterOrder) = apply {
            queryMap[sortEndDateQuery] = order.param
        }

        fun sortId(order: FilterOrder) = apply {
            queryMap[sortIdQuery] = order.param
        }

        fun sortMetric(order: FilterOrder) = apply {
            queryMap[sortMetricQuery] = order.param
        }

        fun sortPublishDate(order: FilterOrder) = apply {
            queryMap[sortPublishDateQuery] = order.param
        }

        fun sortStartDate(order: FilterOrder) = apply {
            queryMap[sortStartDateQuery] = order.param
        }

        fun sortTarget(order: FilterOrder) = apply {
            queryMap[sortTargetQuery] = order.param
        }

        fun sport(sport: Int) = apply {
            this.sport = sport
            this.sports = null
        }

        // Setting a list drops any single sport, so sportList returns exactly this list.
        fun sports(sports: List<Int>) = apply {
            this.sports = sports
            this.sport = null
        }
    }
}
