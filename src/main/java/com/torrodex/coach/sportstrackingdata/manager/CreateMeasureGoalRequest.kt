/*
 * Holds a measure goal for one metric and, once given a user id, posts it through the manager's
 * stdUserApi, returning the created goal as a Single.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.user.goal.StdMeasureGoal
import com.torrodex.coach.sportstrackingdata.entities.user.goal.StdMeasureGoalPost
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

/**
 * Only startDate may be null; metricId, initial and goal are primitives, so they always carry a
 * value.
 */
internal class CreateMeasureGoalRequest(
        private val metricId: Short,
        private val initial: Int,
        private val goal: Int,
        private val startDate: DateTime?,
        private val manager: StdUserManager
) : (String) -> Single<out StdMeasureGoal> {
    /**
     * The user id comes first in StdMeasureGoalPost.
     */
    override fun invoke(userId: String) = manager.stdUserApi.createMeasureGoal(StdMeasureGoalPost(userId, metricId, initial, goal, startDate))
}
