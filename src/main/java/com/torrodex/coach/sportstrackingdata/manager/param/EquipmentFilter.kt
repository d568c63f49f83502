/*
 * Describes which equipment to select by user and by auto-assigned sport. Each criterion can be
 * one value or a list, and calling one setter of a pair clears the other. The filter exposes each
 * criterion as a single nullable list, and build copies the lists so the filter does not follow
 * later changes to them.
 */
package com.torrodex.coach.sportstrackingdata.manager.param

class EquipmentFilter private constructor(
    private val userId: String?,
    private val userIds: List<String>?,
    private val autoAssignedSportId: Int?,
    private val autoAssignedSportIds: List<Int>?
) {
    companion object {
        fun builder(body: Builder.() -> Unit): EquipmentFilter = Builder().apply(body).build()
    }

    internal val userIdsList: List<String>? get() = userIds ?: userId?.let(::listOf)
    /**
     * Yields autoAssignedSportIds when set, else [autoAssignedSportId], else null. For example,
     * autoAssignedSportId(4) gives [4].
     */
    internal val sportIdsList: List<Int>? get() = autoAssignedSportIds ?: autoAssignedSportId?.let(::listOf)

    class Builder {
        private var userId: String? = null
        private var userIds: List<String>? = null
        private var autoAssignedSportId: Int? = null
        private var autoAssignedSportIds: List<Int>? = null

        fun autoAssignedSportId(autoAssignedSportId: Int) = apply {
            this.autoAssignedSportId = autoAssignedSportId
            this.autoAssignedSportIds = null
        }

        fun autoAssignedSportIds(autoAssignedSportIds: List<Int>) = apply {
            this.autoAssignedSportIds = autoAssignedSportIds
            this.autoAssignedSportId = null
        }

        // The copies made with toList keep this filter unchanged if the builder is reused or the
        // caller's list changes.
        fun build(): EquipmentFilter = EquipmentFilter(
            userId = userId,
            userIds = userIds?.toList(),
            autoAssignedSportId = autoAssignedSportId,
            autoAssignedSportIds = autoAssignedSportIds?.toList()
        )

        fun userId(userId: String) = apply {
            this.userId = userId
            this.userIds = null
        }

        fun userIds(userIds: List<String>) = apply {
            this.userIds = userIds
            this.userId = null
        }
    }
}
