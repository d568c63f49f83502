/*
 * Collects device query options through a builder lambda into a DeviceFilter. Firmware, model and
 * serial go into queryMap as string values, while the user selection is held as either one id or a
 * list. Within that pair the later setter replaces the earlier one, and userIdsList merges
 * whichever was set into one list.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

class DeviceFilter private constructor(
    private val userId: String?,
    private val userIds: List<String>?,
    internal val queryMap: Map<String, String>
) {
    companion object {
        private const val firmwareQuery = "firmware"
        private const val modelQuery = "model"
        private const val serialQuery = "serial"

        /**
         * Runs the lambda on a fresh Builder and builds it, e.g. builder { model(3); userId("u")
         * }.
         */
        fun builder(body: Builder.() -> Unit): DeviceFilter = Builder().apply(body).build()
    }

    /**
     * Returns the list if one was set, otherwise wraps the single id, e.g. userId("u") gives
     * ["u"]. Returns null when neither was set.
     */
    internal val userIdsList get() = userIds ?: userId?.let(::listOf)

    class Builder {
        private var userId: String? = null
        private var userIds: List<String>? = null
        private val queryMap = mutableMapOf<String, String>()

        fun build(): DeviceFilter {
            return DeviceFilter(
                userId = userId,
                userIds = userIds?.toList(),
                queryMap = queryMap
            )
        }

        fun firmware(firmwareId: Int) = apply {
            queryMap[firmwareQuery] = firmwareId.toString()
        }

        fun model(modelId: Int) = apply {
            queryMap[modelQuery] = modelId.toString()
        }

        fun serial(serial: String) = apply {
            queryMap[serialQuery] = serial
        }

        fun userId(userId: String) = apply {
            this.userId = userId
            // Clearing the list makes the last of userId or userIds win.
            this.userIds = null
        }

        fun userIds(userIds: List<String>) = apply {
            this.userIds = userIds
            this.userId = null
        }
    }
}
