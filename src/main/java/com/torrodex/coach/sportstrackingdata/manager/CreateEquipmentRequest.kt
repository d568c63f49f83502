/*
 * Holds the details of a new piece of equipment and, once given a user id, posts them through the
 * manager's stdUserApi, returning the created equipment as a Single.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.user.equipment.StdEquipment
import com.torrodex.coach.sportstrackingdata.entities.user.equipment.StdEquipmentCategory
import com.torrodex.coach.sportstrackingdata.entities.user.equipment.StdEquipmentPost
import io.reactivex.rxjava3.core.Single

internal class CreateEquipmentRequest(
        private val category: StdEquipmentCategory?,
        private val name: String?,
        private val brand: String?,
        private val sportsAutoAssigned: List<Int>?,
        private val manager: StdUserManager
) : (String) -> Single<out StdEquipment> {
    /**
     * The user id sits fourth in StdEquipmentPost, between brand and the list of auto-assigned
     * sport ids.
     */
    override fun invoke(userId: String) = manager.stdUserApi.createEquipment(StdEquipmentPost(category, name, brand, userId, sportsAutoAssigned))
}
