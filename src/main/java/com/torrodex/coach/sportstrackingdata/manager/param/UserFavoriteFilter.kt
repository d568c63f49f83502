/*
 * Collects favorite-listing criteria through a builder DSL. A single user, type or provider and
 * the id and createdAt sort orders become string query-map entries. Multi-value user, type and
 * provider selections are kept as lists and exposed through the internal list properties. For each
 * criterion the single and list forms clear each other, so the last call wins.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

import com.torrodex.coach.sportstrackingdata.entities.user.StdProviderType
import com.torrodex.coach.sportstrackingdata.entities.user.favorite.StdUserFavoriteType

class UserFavoriteFilter private constructor(
    internal val queryMap: Map<String, String>,
    private val userIds: List<String>?,
    private val types: List<StdUserFavoriteType>?,
    private val providers: List<StdProviderType>?
) {
    companion object {
        private const val userIdQuery = "user"
        private const val typeQuery = "type"
        private const val providerQuery = "provider"
        private const val sortIdQuery = "order[id]"
        private const val sortCreatedAtQuery = "order[createdAt]"

        /**
         * Runs the configuration block on a fresh Builder and then builds, so one call gives an
         * immutable filter.
         */
        fun builder(body: Builder.() -> Unit): UserFavoriteFilter {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }

    internal val usersList: List<String>? get() {
        return userIds
    }

    internal val typesList: List<String>? get() {
        // mapNotNull drops types whose rawValue is null, so [A(null), B("b")] yields ["b"]; a null
        // list stays null.
        return types?.mapNotNull { it.rawValue }
    }

    internal val providersList: List<String>? get() {
        return providers?.mapNotNull { it.rawValue }
    }

    class Builder {
        private val queryMap = mutableMapOf<String, String>()
        private var userIds: List<String>? = null
        private var types: List<StdUserFavoriteType>? = null
        private var providers: List<StdProviderType>? = null

        /**
         * Setting one user clears any list from userIds, so only the query entry is used.
         */
        fun userId(userId: String) = apply {
            queryMap[userIdQuery] = userId
            this.userIds = null
        }

        /**
         * Stores the list and removes the single-user entry, so the two forms never coexist.
         */
        fun userIds(userIds: List<String>) = apply {
            this.userIds = userIds
            queryMap.remove(userIdQuery)
        }

        /**
         * type filter to apply , all type if not set
         */
        fun type(type: StdUserFavoriteType) = apply {
            // A null rawValue writes no entry but still clears the types list.
            type.rawValue?.let { queryMap[typeQuery] = it }
            this.types = null
        }

        /**
         * type filters to apply , all type if not set
         */
        fun types(types: List<StdUserFavoriteType>) = apply {
            this.types = types
            queryMap.remove(typeQuery)
        }

        /**
         * all stdProviderType are allowed if not set
         */
        fun provider(provider: StdProviderType) = apply {
            provider.rawValue?.let { queryMap[providerQuery] = it }
            this.providers = null
        }

        /**
         * all stdProviderType are allowed if not set
         */
        fun providers(providers: List<StdProviderType>) = apply {
            this.providers = providers
            queryMap.remove(providerQuery)
        }

        /**
         * The id and createdAt sort keys are independent, so both orders can be sent together.
         */
        fun sortId(order: FilterOrder) = apply {
            queryMap[sortIdQuery] = order.param
        }

        fun sortCreatedAt(order: FilterOrder) = apply {
            queryMap[sortCreatedAtQuery] = order.param
        }

        /**
         * Copies the map and lists so later builder calls cannot change a filter already built.
         */
        fun build(): UserFavoriteFilter = UserFavoriteFilter(queryMap.toMap(), userIds?.toList(), types?.toList(), providers?.toList())
    }
}
