/*
 * Holds an immutable query map with at most one entry, the active flag written as "true" or
 * "false". Repeated active calls keep only the last value, and build copies the map.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

class ModelFilter private constructor(
    internal val queryMap: Map<String, String>
) {

    class Builder internal constructor() {

        private val queryMap = mutableMapOf<String, String>()

        fun active(active: Boolean) = apply {
            queryMap[activeQuery] = "$active"
        }

        fun build() =
            ModelFilter(queryMap = queryMap.toMap())
    }

    companion object {

        private const val activeQuery = "active"

        fun builder(body: Builder.() -> Unit) = Builder().apply(body).build()
    }
}
