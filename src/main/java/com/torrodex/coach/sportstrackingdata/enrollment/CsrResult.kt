package com.torrodex.coach.sportstrackingdata.enrollment

import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.coach.sportstrackingdata.provisioning.EnrollmentResult

/**
 * Outcome of a certificate request from a device CSR: the enrollment data built from the issued
 * certificate, or the error the request ended with.
 */
internal sealed class CsrResult {
    /**
     * Sealed, so a when over both cases needs no else branch.
     */
    data class Success(val result: EnrollmentResult) : CsrResult()
    data class Failure(val error: ProvisioningError) : CsrResult()
}
