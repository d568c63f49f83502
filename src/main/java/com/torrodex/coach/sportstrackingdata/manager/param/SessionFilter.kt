/*
 * Builds filters for session requests from chained Builder calls. Sort choices and a program id go
 * into an ordered query map, while user, model and user-program constraints are each kept as a
 * single id or a list. build() copies everything into an immutable SessionFilter, and its internal
 * getters give the request code one nullable list per constraint.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

class SessionFilter private constructor(
    internal val queryMap: Map<String, String>,
    private val userId: String?,
    private val userIds: List<String>?,
    private val modelId: String?,
    private val modelIds: List<String>?,
    private val userProgramId: String?,
    private val userProgramIds: List<String>?
) {

    /**
     * Prefers the list form, then wraps the single id, and otherwise returns null. For example,
     * modelId("m1") gives ["m1"], and a filter with no model call gives null.
     */
    internal val modelList: List<String>?
        get() = this.modelIds ?: this.modelId?.let { listOf(it) }

    internal val programsList: List<String>?
        get() = this.userProgramIds ?: this.userProgramId?.let { listOf(it) }

    internal val usersList: List<String>?
        get() = this.userIds ?: this.userId?.let { listOf(it) }

    class Builder {
        /**
         * The map keeps insertion order, so sort parameters and the program id appear in the order
         * they were set. Setting the same key again replaces its value without moving it.
         */
        private val queryMap = mutableMapOf<String, String>()
        private var userId: String? = null
        private var userIds: List<String>? = null
        private var modelId: String? = null
        private var modelIds: List<String>? = null
        private var userProgramId: String? = null
        private var userProgramIds: List<String>? = null

        fun build(): SessionFilter {
            // Copies the map and the lists, so one Builder can be reused and later edits to the
            // caller's lists are not seen.
            return SessionFilter(
                queryMap.toMap(),
                userId,
                userIds?.toList(),
                modelId,
                modelIds?.toList(),
                userProgramId,
                userProgramIds?.toList()
            )
        }

        /**
         * Clears modelIds. In each single/list pair the later call wins, so
         * modelIds(listOf("a")).modelId("b") leaves only "b".
         */
        fun modelId(modelId: String): Builder {
            this.modelId = modelId
            modelIds = null
            return this
        }

        fun modelIds(modelIds: List<String>): Builder {
            this.modelIds = modelIds
            modelId = null
            return this
        }

        fun sortCreatedAt(order: FilterOrder): Builder {
            queryMap[sortCreatedAtQuery] = order.param
            return this
        }

        fun sortId(order: FilterOrder): Builder {
            queryMap[sortIdQuery] = order.param
            return this
        }

        fun sortModel(order: FilterOrder): Builder {
            queryMap[sortModelQuery] = order.param
            return this
        }

        fun sortPosition(order: FilterOrder): Builder {
            queryMap[sortPositionQuery] = order.param
            return this
        }

        fun sortType(order: FilterOrder): Builder {
            queryMap[sortTypeQuery] = order.param
            return this
        }

        fun sortUpdatedAt(order: FilterOrder): Builder {
            queryMap[sortUpdatedAtQuery] = order.param
            return this
        }

        fun stdProgramId(stdProgramId: String): Builder {
            // Unlike userProgramId, this value goes into queryMap under programIdQuery. It
            // therefore keeps its place among the sort parameters, and a second call replaces it.
            queryMap[programIdQuery] = stdProgramId
            return this
        }

        fun userId(userId: String): Builder {
            this.userId = userId
            userIds = null
            return this
        }

        fun userIds(userIds: List<String>): Builder {
            this.userIds = userIds
            userId = null
            return this
        }

        /**
         * This value feeds programsList rather than queryMap, and setting it clears
         * userProgramIds.
         */
        fun userProgramId(userProgramId: String): Builder {
            this.userProgramId = userProgramId
            userProgramIds = null
            return this
        }

        fun userProgramIds(userProgramIds: List<String>): Builder {
            this.userProgramIds = userProgramIds
            userProgramId = null
            return this
        }
    }

    companion object {
        /**
         * Each key is written by exactly one builder method. programIdQuery is used only by
         * stdProgramId.
         */
        private const val sortIdQuery = "order[id]"
        private const val sortCreatedAtQuery = "order[createdAt]"
        private const val sortUpdatedAtQuery = "order[updatedAt]"
        private const val sortModelQuery = "order[modelId]"
        private const val sortTypeQuery = "order[type]"
        private const val sortPositionQuery = "order[position]"

        private const val programIdQuery = "userProgram[null]"

        /**
         * Allows create a [SessionFilter] with kotlin lambda syntax.
         */
        fun builder(body: Builder.() -> Unit): SessionFilter = Builder().also(body).build()
    }
}
