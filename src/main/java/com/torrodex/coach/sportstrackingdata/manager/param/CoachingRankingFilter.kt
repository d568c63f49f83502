/*
 * Builds a ranking filter from four single-or-list criteria (sport, type, model id and provider)
 * with no query map. Every setter clears its partner, so at most one of each pair is set. build
 * copies the lists, and the internal accessors turn whichever value is present into a nullable
 * list. The companion builder runs a configuration lambda on a fresh Builder and returns the built
 * filter.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

import com.torrodex.coach.sportstrackingdata.entities.user.StdProviderType

class CoachingRankingFilter private constructor(
    private val sport: Int?,
    private val sports: List<Int>?,
    private val type: String?,
    private val types: List<String>?,
    private val modelId: String?,
    private val modelIds: List<String>?,
    private val provider: StdProviderType?,
    private val providers: List<StdProviderType>?
) {

    internal val sportsList get() = sports ?: sport?.let { listOf(it) }
    internal val typesList get() = types ?: type?.let { listOf(it) }
    internal val modelList get() = modelIds ?: modelId?.let { listOf(it) }
    /**
     * Providers are reduced to their raw values, with nulls dropped. Two providers where one lacks
     * a raw value yield a one-item list. A single provider without a raw value yields null, the
     * same as setting nothing. An empty providers list gives an empty list rather than falling
     * back to the single provider.
     */
    internal val providersList: List<String>? get() =
        providers?.mapNotNull { it.rawValue } ?: provider?.rawValue?.let { listOf(it) }

    class Builder {
        private var modelId: String? = null
        private var modelIds: List<String>? = null
        private var provider: StdProviderType? = null
        private var providers: List<StdProviderType>? = null
        private var sport: Int? = null
        private var sports: List<Int>? = null
        private var type: String? = null
        private var types: List<String>? = null

        fun build(): CoachingRankingFilter = CoachingRankingFilter(
            sport,
            sports?.toList(),
            type,
            types?.toList(),
            modelId,
            modelIds?.toList(),
            provider,
            providers?.toList()
        )

        // A single value and a list of values replace each other
        fun modelId(modelId: String): Builder = apply {
            this.modelId = modelId
            modelIds = null
        }

        fun modelIds(modelIds: List<String>): Builder = apply {
            this.modelIds = modelIds
            modelId = null
        }

        fun provider(provider: StdProviderType): Builder = apply {
            this.provider = provider
            providers = null
        }

        fun providers(providers: List<StdProviderType>): Builder = apply {
            this.providers = providers
            provider = null
        }

        fun sport(sport: Int): Builder = apply {
            this.sport = sport
            sports = null
        }

        fun sports(sports: List<Int>): Builder = apply {
            this.sports = sports
            sport = null
        }

        fun type(type: String): Builder = apply {
            this.type = type
            types = null
        }

        fun types(types: List<String>): Builder = apply {
            this.types = types
            type = null
        }
    }

    companion object {
        fun builder(body: Builder.() -> Unit): CoachingRankingFilter {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
