/*
 * Converts measure results from the internal GenericResponse form into StdResponse, as a singleton
 * object usable wherever a function is expected.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.common.StdResponse
import com.torrodex.coach.sportstrackingdata.entities.internal.GenericResponse
import com.torrodex.coach.sportstrackingdata.entities.user.measure.StdMeasure

internal object MeasuresResponseMapper : (GenericResponse<StdMeasure>) -> StdResponse<StdMeasure> {
    /**
     * All conversion logic sits in toStdResponse; this object adds none of its own.
     */
    override fun invoke(genericResponse: GenericResponse<StdMeasure>) = genericResponse.toStdResponse()
}
