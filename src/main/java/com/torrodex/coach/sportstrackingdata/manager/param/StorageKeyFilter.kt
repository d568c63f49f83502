package com.torrodex.coach.sportstrackingdata.manager.param

/**
 * Only the active flag goes into queryMap; slug criteria stay separate and are read through
 * slugsList.
 */
class StorageKeyFilter private constructor(
    internal val queryMap: Map<String, String>,
    private val slug: String?,
    private val slugs: List<String>?
) {

    /**
     * Slugs
     */
    internal val slugsList: List<String>?
        get() = slugs ?: slug?.let { slug -> listOf(slug) }

    class Builder {

        private val queryMap = mutableMapOf<String, String>()
        private var slug: String? = null
        private var slugs: List<String>? = null

        /**
         * Copies the map and the list so later changes made after build do not affect this filter.
         */
        fun build(): StorageKeyFilter = StorageKeyFilter(
            queryMap = queryMap.toMap(),
            slug = slug,
            slugs = slugs?.toList()
        )

        /**
         * Sets the active to apply to the filter
         * @param active
         */
        fun active(active: Boolean) =
            apply { queryMap[activeQuery] = active.toString() }

        /**
         * Sets the slug to apply to the filter (Clear [slugs] param)
         * @param slug
         */
        fun slug(slug: String) = apply {
            // Setting one slug clears the list, so slugsList holds just this value.
            this.slug = slug
            this.slugs = null
        }

        /**
         * Sets the slugs to apply to the filter (Clear [slug] param)
         * @param slugs
         */
        fun slugs(slugs: List<String>) = apply {
            // Setting the list clears the single slug; an empty list stays empty and is not null.
            this.slugs = slugs
            this.slug = null
        }
    }

    companion object {

        private const val activeQuery = "active"

        /**
         * Create a new [StorageKeyFilter]
         */
        fun builder(body: Builder.() -> Unit) =
            Builder().apply(body).build()

    }
}
