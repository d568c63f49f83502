/*
 * Builds the query for fetching sum-ups. Period bounds and sort orders go into queryMap as request
 * parameters, while periods, user ids, type, data type ids and sports are kept as separate
 * nullable values. Callers fill a Builder inside the builder lambda, and build copies every
 * collection so the filter does not change afterwards. The companion's format helpers produce the
 * period strings that the bound setters and periods take.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

import org.joda.time.YearMonth
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class SumupFilter private constructor(
    internal val queryMap: Map<String, String>,
    val periods: List<String>?,
    val userIds: List<String>?,
    val type: SumupFilterType?,
    val dataTypeIds: List<Short>?,
    val sports: List<Int>?
) {

    class Builder {

        private val queryMap = mutableMapOf<String, String>()
        private var periods: List<String>? = null
        private var userIds: List<String>? = null
        private var type: SumupFilterType? = null
        private var dataTypeIds: List<Short>? = null
        private var sports: List<Int>? = null

        fun build(): SumupFilter =
            SumupFilter(
                queryMap = queryMap.toMap(),
                periods = periods?.toList(),
                userIds = userIds?.toList(),
                type = type,
                dataTypeIds = dataTypeIds?.toList(),
                sports = sports?.toList()
            )

        /**
         * The inclusive and exclusive forms of a bound use different keys, so each setter removes
         * its partner; calling startPeriodExclusive after this leaves only period[lt] in the map.
         */
        fun startPeriodInclusive(start: String) = apply {
            queryMap[startPeriodInclusiveQuery] = start
            queryMap.remove(startPeriodExclusiveQuery)
        }

        fun startPeriodExclusive(start: String) = apply {
            queryMap[startPeriodExclusiveQuery] = start
            queryMap.remove(startPeriodInclusiveQuery)
        }

        fun endPeriodInclusive(end: String) = apply {
            queryMap[endPeriodInclusiveQuery] = end
            queryMap.remove(endPeriodExclusiveQuery)
        }

        fun endPeriodExclusive(end: String) = apply {
            queryMap[endPeriodExclusiveQuery] = end
            queryMap.remove(endPeriodInclusiveQuery)
        }

        /**
         * Stores the order's param under order[period]; a second call overwrites the first.
         */
        fun sortPeriod(order: FilterOrder) = apply {
            queryMap[sortPeriodQuery] = order.param
        }

        fun sortId(order: FilterOrder) = apply {
            queryMap[sortIdQuery] = order.param
        }

        /**
         * Keeps the caller's list as given; build copies it, so edits made before build are seen
         * and edits made after are not.
         */
        fun periods(periods: List<String>) = apply {
            this.periods = periods
        }

        fun userIds(userIds: List<String>) = apply {
            this.userIds = userIds
        }

        fun type(type: SumupFilterType) = apply {
            this.type = type
        }

        fun dataTypeIds(dataTypeIds: List<Short>) = apply {
            this.dataTypeIds = dataTypeIds
        }

        fun sports(sports: List<Int>) = apply {
            this.sports = sports
        }
    }

    enum class SumupFilterType(val value: String) {
        LIFELY("LifelySumup"),
        MONTHLY("MonthlySumup"),
        YEARLY("YearlySumup")
    }

    companion object {

        private const val startPeriodInclusiveQuery = "period[lte]"
        private const val startPeriodExclusiveQuery = "period[lt]"
        private const val endPeriodInclusiveQuery = "period[gte]"
        private const val endPeriodExclusiveQuery = "period[gt]"
        private const val sortPeriodQuery = "order[period]"
        private const val sortIdQuery = "order[id]"

        private const val periodAll = "all"

        /**
         * The pattern yyyyMM yields four year digits then two month digits, with a leading zero
         * for months below ten.
         */
        private val monthFormat: DateTimeFormatter = DateTimeFormat.forPattern("yyyyMM")

        fun builder(body: Builder.() -> Unit): SumupFilter =
            Builder().apply(body).build()

        /**
         * Period strings come in three forms: the fixed all value, a plain year as decimal digits,
         * or a year and month in the six-digit form above.
         */
        fun formatAll(): String = periodAll

        fun formatYear(year: Int): String = "$year"

        fun formatYearMonth(yearMonth: YearMonth): String = yearMonth.toString(monthFormat)
    }
}
