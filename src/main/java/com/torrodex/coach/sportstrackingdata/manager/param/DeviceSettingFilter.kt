/*
 * Holds setting-name and user-device-id selections, each as either one value or a list. In each
 * pair the last setter called wins, and build copies the lists. The internal *List getters then
 * give readers one list per criterion, or null when it was never set.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

class DeviceSettingFilter private constructor(
    private val name: String?,
    private val names: List<String>?,
    private val userDeviceId: String?,
    private val userDeviceIds: List<String>?
) {
    companion object {
        fun builder(body: Builder.() -> Unit): DeviceSettingFilter = Builder().apply(body).build()
    }

    /**
     * Prefers the list and falls back to wrapping the single name, e.g. name("x") gives ["x"].
     */
    internal val namesList get() = names ?: name?.let(::listOf)
    internal val userDeviceIdsList get() = userDeviceIds ?: userDeviceId?.let(::listOf)

    class Builder {
        private var name: String? = null
        private var names: List<String>? = null
        private var userDeviceId: String? = null
        private var userDeviceIds: List<String>? = null

        fun build(): DeviceSettingFilter {
            return DeviceSettingFilter(
                name = name,
                names = names?.toList(),
                userDeviceId = userDeviceId,
                userDeviceIds = userDeviceIds?.toList()
            )
        }

        fun name(name: String) = apply {
            this.name = name
            this.names = null
        }

        fun names(names: List<String>) = apply {
            this.names = names
            this.name = null
        }

        fun userDeviceId(userDeviceId: String) = apply {
            this.userDeviceId = userDeviceId
            this.userDeviceIds = null
        }

        fun userDeviceIds(userDeviceIds: List<String>) = apply {
            this.userDeviceIds = userDeviceIds
            // The single id is dropped so only the list is seen by userDeviceIdsList.
            this.userDeviceId = null
        }
    }
}
