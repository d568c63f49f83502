/*
 * Outcome of an update step: either a wrapped Result2 of any type or a provisioning error.
 */
package com.torrodex.coach.sportstrackingdata.enrollment

import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.coach.sportstrackingdata.result.Result2

sealed class UpdateResult {
    data class Result(val result: Result2<*>) : UpdateResult()
    data class Error(val error: ProvisioningError) : UpdateResult()
}
