/*
 * Holds a new route, with its summary figures and optional location list, and, once given a user
 * id, posts it through the manager's stdUserApi, returning the created route as a Single.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.activities.StdLocation
import com.torrodex.coach.sportstrackingdata.entities.user.route.StdRoute
import com.torrodex.coach.sportstrackingdata.entities.user.route.StdRoutePost
import io.reactivex.rxjava3.core.Single

/**
 * Distance, the start coordinates, elevation and correctedElevation are required primitives; name,
 * ascent, descent and locations may be null and are forwarded unchanged.
 */
internal class CreateRouteRequest(
        private val name: String?,
        private val distance: Int,
        private val ascendant: Int?,
        private val descendant: Int?,
        private val latitude: Double,
        private val longitude: Double,
        private val elevation: Double,
        private val correctedElevation: Boolean,
        private val locations: List<StdLocation>?,
        private val manager: StdUserManager
) : (String) -> Single<out StdRoute> {
    /**
     * The user id goes last in StdRoutePost, after the location list.
     */
    override fun invoke(userId: String) = manager.stdUserApi.createRoute(StdRoutePost(name, distance, ascendant, descendant, latitude, longitude, elevation, correctedElevation, locations, userId))
}
