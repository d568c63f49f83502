/*
 * Collects sport query parameters through a builder; its only option, active, is stored as the
 * string true or false under the active key.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

class SportFilter private constructor(
    internal val queryMap: Map<String, String>
) {

    class Builder {

        private val queryMap = mutableMapOf<String, String>()

        fun build(): SportFilter =
            SportFilter(
                queryMap = queryMap.toMap()
            )

        fun active(active: Boolean) =
            apply { queryMap[activeQuery] = active.toString() }
    }

    companion object {

        private const val activeQuery = "active"

        /**
         * Create a new [SportFilter]
         */
        fun builder(body: Builder.() -> Unit) =
            Builder().apply(body).build()
    }
}
