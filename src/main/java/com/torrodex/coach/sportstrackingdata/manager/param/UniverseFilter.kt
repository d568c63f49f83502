/*
 * Collects universe query parameters with a builder whose only option, active, stores true or
 * false under the active key.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

class UniverseFilter private constructor(internal val queryMap: Map<String, String>) {

    class Builder {
        private val queryMap = mutableMapOf<String, String>()
        fun active(active: Boolean) =
            apply { queryMap[activeQuery] = active.toString() }

        /**
         * Builds from a copy of the map, so reusing the builder leaves earlier filters unchanged.
         */
        fun build(): UniverseFilter =
            UniverseFilter(queryMap.toMap())

    }

    companion object {

        private const val activeQuery = "active"

        /**
         * Create a new [UniverseFilter]
         */
        fun builder(body: Builder.() -> Unit) =
            Builder().apply(body).build()
    }
}
