/*
 * Builds a brand filter whose only option is the active flag, written as the string true or false
 * under the active key. build copies the map, so later Builder calls do not alter a built filter.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

class BrandFilter private constructor(
    internal val queryMap: Map<String, String>
) {

    class Builder {
        private val queryMap = LinkedHashMap<String, String>()

        fun active(active: Boolean): Builder = apply {
            queryMap[activeQuery] = active.toString()
        }

        fun build(): BrandFilter = BrandFilter(queryMap.toMap())
    }

    companion object {
        private const val activeQuery = "active"

        fun builder(body: Builder.() -> Unit): BrandFilter {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
