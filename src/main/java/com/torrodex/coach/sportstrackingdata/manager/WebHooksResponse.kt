/*
 * Turns a GenericResponse of web hooks into a StdResponse, packaged as a function object for
 * reuse.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.common.StdResponse
import com.torrodex.coach.sportstrackingdata.entities.internal.GenericResponse
import com.torrodex.coach.sportstrackingdata.entities.user.hook.StdWebHook

internal object WebHooksResponse : (GenericResponse<StdWebHook>) -> StdResponse<StdWebHook> {

    /**
     * Delegates to toStdResponse, with StdWebHook as the fixed element type.
     */
    override fun invoke(it: GenericResponse<StdWebHook>): StdResponse<StdWebHook> {
        return it.toStdResponse()
    }
}
