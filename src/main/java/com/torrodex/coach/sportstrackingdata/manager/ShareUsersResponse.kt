/*
 * Turns a GenericResponse of share users into a StdResponse, packaged as a function object for
 * reuse.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.common.StdResponse
import com.torrodex.coach.sportstrackingdata.entities.internal.GenericResponse
import com.torrodex.coach.sportstrackingdata.entities.user.share.StdShareUser

internal object ShareUsersResponse : (GenericResponse<StdShareUser>) -> StdResponse<StdShareUser> {

    /**
     * Delegates to toStdResponse, with StdShareUser as the fixed element type.
     */
    override fun invoke(it: GenericResponse<StdShareUser>): StdResponse<StdShareUser> {
        return it.toStdResponse()
    }
}
