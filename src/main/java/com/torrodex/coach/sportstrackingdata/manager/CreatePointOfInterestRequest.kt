/*
 * Holds a new point of interest and, once given a user id, posts it through the manager's
 * stdUserApi, returning the created point as a Single.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.user.poi.StdPointOfInterest
import com.torrodex.coach.sportstrackingdata.entities.user.poi.StdPointOfInterestPost
import io.reactivex.rxjava3.core.Single

/**
 * Latitude and longitude are plain doubles forwarded without range checks; only name and
 * description may be null.
 */
internal class CreatePointOfInterestRequest(
        private val categoryId: Int,
        private val name: String?,
        private val description: String?,
        private val latitude: Double,
        private val longitude: Double,
        private val manager: StdUserManager
) : (String) -> Single<out StdPointOfInterest> {
    /**
     * The user id goes last in StdPointOfInterestPost.
     */
    override fun invoke(userId: String) = manager.stdUserApi.createPointOfInterest(StdPointOfInterestPost(categoryId, name, description, latitude, longitude, userId))
}
