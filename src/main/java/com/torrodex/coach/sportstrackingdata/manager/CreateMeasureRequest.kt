/*
 * Holds one measured value for a metric on a calendar day and, once given a user id, posts it
 * through the manager's stdUserApi as a Single.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.user.measure.StdMeasure
import com.torrodex.coach.sportstrackingdata.entities.user.measure.StdMeasurePost
import io.reactivex.rxjava3.core.Single
import org.joda.time.LocalDate

/**
 * The date is a non-null LocalDate; at invocation, Joda's start of day uses the JVM default time
 * zone, so the posted instant depends on that zone.
 */
internal class CreateMeasureRequest(
        private val metricId: Short,
        private val value: Int,
        private val date: LocalDate,
        private val manager: StdUserManager
) : (String) -> Single<out StdMeasure> {
    // The measure is dated at noon of the given day.
    override fun invoke(userId: String) = manager.stdUserApi.postUserMeasure(StdMeasurePost(userId, metricId, value, date.toDateTimeAtStartOfDay().plusHours(12)))
}
