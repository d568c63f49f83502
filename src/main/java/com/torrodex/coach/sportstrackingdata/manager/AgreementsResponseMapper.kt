/*
 * Converts agreement results from the internal GenericResponse form into StdResponse, as a
 * singleton object usable wherever a function is expected.
 */
package com.torrodex.coach.sportstrackingdata.manager

import com.torrodex.coach.sportstrackingdata.entities.common.StdResponse
import com.torrodex.coach.sportstrackingdata.entities.internal.GenericResponse
import com.torrodex.coach.sportstrackingdata.entities.user.agreement.StdAgreement

internal object AgreementsResponseMapper : (GenericResponse<StdAgreement>) -> StdResponse<StdAgreement> {
    /**
     * All conversion logic sits in toStdResponse; this object adds none of its own.
     */
    override fun invoke(genericResponse: GenericResponse<StdAgreement>) = genericResponse.toStdResponse()
}
