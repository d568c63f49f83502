/*
 * Builds a filter whose only option, active, is stored as "true" or "false" in a query map. Each
 * call to active overwrites the earlier value.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

class FirmwareFilter private constructor(
    internal val queryMap: Map<String, String>
) {
    companion object {
        private const val activeQuery = "active"

        fun builder(body: Builder.() -> Unit): FirmwareFilter = Builder().apply(body).build()
    }

    class Builder {
        private val queryMap = mutableMapOf<String, String>()

        fun active(active: Boolean) = apply {
            queryMap[activeQuery] = active.toString()
        }

        /**
         * toMap copies the entries, so a builder used again after build leaves earlier filters
         * unchanged.
         */
        fun build(): FirmwareFilter = FirmwareFilter(
            queryMap = queryMap.toMap()
        )
    }
}
