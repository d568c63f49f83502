package com.torrodex.coach.sportstrackingdata.csr

import com.torrodex.coach.sportstrackingdata.iot2.ProvisioningError
import com.torrodex.coach.sportstrackingdata.provisioning.ConfigurationItem

/**
 * States of the CSR enrollment a device session runs once its certificate has been issued: the
 * configuration items written to the device one by one, then success or the error that stopped it.
 */
sealed class CLCSRCapableDeviceEnrollment {

    /** The configuration item subStep has been written to the device. */
    data class Progress(val subStep: ConfigurationItem) : CLCSRCapableDeviceEnrollment()

    /** The device holds its configuration and is enrolled. */
    object Success : CLCSRCapableDeviceEnrollment()

    /**
     * The enrollment stopped and error says why; items already reported in Progress states stay
     * written.
     */
    data class Failure(val error: ProvisioningError) : CLCSRCapableDeviceEnrollment()
}
