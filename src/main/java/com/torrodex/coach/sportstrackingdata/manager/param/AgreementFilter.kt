/*
 * Builds an agreement filter in which sort orders go into a query map, while id, service key,
 * filename and state criteria are each kept as either a single value or a list. Every setter
 * clears its partner, so each single/list pair stays mutually exclusive. The internal accessors
 * fold whichever one is set into a single nullable list. build copies the map and lists, so a
 * built filter is not changed by later Builder calls. The companion builder applies a lambda to a
 * fresh Builder before building.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

class AgreementFilter private constructor(
    internal val queryMap: Map<String, String>,
    private val id: Int?,
    private val ids: List<Int>?,
    private val serviceKey: String?,
    private val serviceKeys: List<String>?,
    private val filename: String?,
    private val filenames: List<String>?,
    private val state: String?,
    private val states: List<String>?
) {

    /**
     * The list takes precedence, a lone id becomes a one-element list, and null comes back only
     * when neither was set. An empty list stays empty rather than falling back to the single id.
     * The three accessors below resolve the same way.
     */
    internal val idsList get() = ids ?: id?.let { listOf(it) }
    internal fun geServiceKeysList(): List<String>? = serviceKeys ?: serviceKey?.let { listOf(it) }
    internal val filenamesList get() = filenames ?: filename?.let { listOf(it) }
    internal val statesList get() = states ?: state?.let { listOf(it) }

    class Builder {
        private var filename: String? = null
        private var filenames: List<String>? = null
        private var id: Int? = null
        private var ids: List<Int>? = null
        private var serviceKey: String? = null
        private var serviceKeys: List<String>? = null
        private var state: String? = null
        private var states: List<String>? = null
        private val queryMap = LinkedHashMap<String, String>()

        fun build(): AgreementFilter = AgreementFilter(
            queryMap.toMap(),
            id,
            ids?.toList(),
            serviceKey,
            serviceKeys?.toList(),
            filename,
            filenames?.toList(),
            state,
            states?.toList()
        )

        // A single value and a list of values replace each other
        fun filename(filename: String): Builder = apply {
            this.filename = filename
            filenames = null
        }

        fun filenames(filenames: List<String>): Builder = apply {
            this.filenames = filenames
            filename = null
        }

        fun id(id: Int): Builder = apply {
            this.id = id
            ids = null
        }

        fun ids(ids: List<Int>): Builder = apply {
            this.ids = ids
            id = null
        }

        fun serviceKey(serviceKey: String): Builder = apply {
            this.serviceKey = serviceKey
            serviceKeys = null
        }

        fun serviceKeys(serviceKeys: List<String>): Builder = apply {
            this.serviceKeys = serviceKeys
            serviceKey = null
        }

        /**
         * Each sort key keeps the position of its first insertion in the LinkedHashMap. Calling
         * the same sort again changes only its direction, not where it sits in the map.
         */
        fun sortCreatedAt(order: FilterOrder): Builder = apply {
            queryMap[sortCreatedAtQuery] = order.param
        }

        fun sortDateAccept(order: FilterOrder): Builder = apply {
            queryMap[sortDateAcceptQuery] = order.param
        }

        fun sortDateRepudiation(order: FilterOrder): Builder = apply {
            queryMap[sortDateRepudiationQuery] = order.param
        }

        fun sortFilename(order: FilterOrder): Builder = apply {
            queryMap[sortFilenameQuery] = order.param
        }

        fun sortId(order: FilterOrder): Builder = apply {
            queryMap[sortIdQuery] = order.param
        }

        fun sortServiceKey(order: FilterOrder): Builder = apply {
            queryMap[sortServiceKeyQuery] = order.param
        }

        fun sortState(order: FilterOrder): Builder = apply {
            queryMap[sortStateQuery] = order.param
        }

        fun sortUpdatedAt(order: FilterOrder): Builder = apply {
            queryMap[sortUpdatedAtQuery] = order.param
        }

        fun state(state: String): Builder = apply {
            this.state = state
            states = null
        }

        /**
         * This overload of state takes a list; it fills states and clears the single state, like
         * the plural setters above.
         */
        fun state(states: List<String>): Builder = apply {
            this.states = states
            state = null
        }
    }

    companion object {
        private const val sortIdQuery = "order[id]"
        private const val sortServiceKeyQuery = "order[serviceKey]"
        private const val sortFilenameQuery = "order[filename]"
        private const val sortStateQuery = "order[state]"
        private const val sortDateAcceptQuery = "order[dateAccept]"
        private const val sortDateRepudiationQuery = "order[dateRepudiation]"
        private const val sortCreatedAtQuery = "order[createdAt]"
        private const val sortUpdatedAtQuery = "order[updatedAt]"

        fun builder(body: Builder.() -> Unit): AgreementFilter {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }
}
