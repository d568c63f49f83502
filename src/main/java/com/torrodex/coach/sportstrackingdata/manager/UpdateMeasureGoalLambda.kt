/*
 * Holds the values for updating one measure goal until a user id is known. invoke then builds a
 * StdMeasureGoalPost and sends it through the manager's stdUserApi, returning the resulting
 * Single.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.user.goal.StdMeasureGoal
import com.torrodex.coach.sportstrackingdata.entities.user.goal.StdMeasureGoalPost
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime

/**
 * Every value except the user id is fixed at construction. metricId, initial and goal may be null
 * and are passed on as given.
 */
internal class UpdateMeasureGoalLambda(
    private val metricId: Short?,
    private val initial: Int?,
    private val goal: Int?,
    private val startDate: DateTime,
    private val manager: StdUserManager,
    private val measureGoalId: Int
) : (String) -> Single<out StdMeasureGoal> {

    override fun invoke(userId: String): Single<out StdMeasureGoal> {
        val post = StdMeasureGoalPost(userId, metricId, initial, goal, startDate)
        // measureGoalId picks the goal to update. The Single from the API is returned as is, with
        // no retry or error mapping here.
        return manager.stdUserApi.updateMeasureGoal(measureGoalId, post)
    }
}
