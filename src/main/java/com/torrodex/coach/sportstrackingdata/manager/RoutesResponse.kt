/*
 * Turns a GenericResponse of route snapshots into a StdResponse, packaged as a function object for
 * reuse.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.common.StdResponse
import com.torrodex.coach.sportstrackingdata.entities.internal.GenericResponse
import com.torrodex.coach.sportstrackingdata.entities.user.route.StdRouteSnapshot

internal object RoutesResponse : (GenericResponse<StdRouteSnapshot>) -> StdResponse<StdRouteSnapshot> {

    /**
     * Delegates entirely to toStdResponse. Only the element type StdRouteSnapshot is fixed here.
     */
    override fun invoke(it: GenericResponse<StdRouteSnapshot>): StdResponse<StdRouteSnapshot> {
        return it.toStdResponse()
    }
}
