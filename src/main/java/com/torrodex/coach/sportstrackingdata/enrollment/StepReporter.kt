/*
 * Logs the given provisioning step object as the value of a Step entry under the autonomous
 * enrollment log domain.
 */
package com.torrodex.coach.sportstrackingdata.enrollment

import com.torrodex.coach.sportstrackingdata.provisioning.ProvisioningStep
import com.torrodex.connectedlocker.common.utils.CLLogger

class StepReporter(private val step: ProvisioningStep) {
    suspend fun report() {
        CLLogger.log(CLLogger.Domain(CLLogger.ModuleName.DKTIoT, CLLogger.DomainName.AUTONOMOUS_ENROLLMENT), null, "Step", step)
    }
}
