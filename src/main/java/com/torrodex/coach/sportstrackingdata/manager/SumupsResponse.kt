/*
 * Turns a GenericResponse of sumups into a StdResponse, packaged as a function object for reuse.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.common.StdResponse
import com.torrodex.coach.sportstrackingdata.entities.internal.GenericResponse
import com.torrodex.coach.sportstrackingdata.entities.user.sumup.StdSumup

internal object SumupsResponse : (GenericResponse<StdSumup>) -> StdResponse<StdSumup> {

    /**
     * Delegates to toStdResponse, with StdSumup as the fixed element type.
     */
    override fun invoke(it: GenericResponse<StdSumup>): StdResponse<StdSumup> {
        return it.toStdResponse()
    }
}
