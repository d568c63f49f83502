/*
 * Turns a GenericResponse of user favorites into a StdResponse, packaged as a function object for
 * reuse.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.common.StdResponse
import com.torrodex.coach.sportstrackingdata.entities.internal.GenericResponse
import com.torrodex.coach.sportstrackingdata.entities.user.favorite.StdUserFavorite

internal object UserFavoritesResponse : (GenericResponse<StdUserFavorite>) -> StdResponse<StdUserFavorite> {

    /**
     * Delegates to toStdResponse, with StdUserFavorite as the fixed element type.
     */
    override fun invoke(it: GenericResponse<StdUserFavorite>): StdResponse<StdUserFavorite> {
        return it.toStdResponse()
    }
}
