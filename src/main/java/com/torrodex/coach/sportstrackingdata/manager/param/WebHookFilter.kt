/*
 * Holds the user selection for listing webhooks. The builder keeps either one user id or a list,
 * never both, and usersList merges them into one optional list.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

class WebHookFilter private constructor(
    private val userId: String?,
    private val userIds: List<String>?
) {
    companion object {
        fun builder(body: Builder.() -> Unit): WebHookFilter {
            val builder = Builder()
            builder.body()
            return builder.build()
        }
    }

    internal val usersList: List<String>? get() {
        // The list wins; a lone id "u1" becomes ["u1"], and null means no user filter.
        return userIds ?: userId?.let { listOf(it) }
    }

    class Builder {
        private var userId: String? = null
        private var userIds: List<String>? = null

        /**
         * Each setter clears the other, so the last call decides the selection.
         */
        fun userId(userId: String) = apply {
            this.userId = userId
            this.userIds = null
        }

        fun userIds(userIds: List<String>) = apply {
            this.userIds = userIds
            this.userId = null
        }

        fun build(): WebHookFilter {
            return WebHookFilter(userId, userIds?.toList())
        }
    }
}
