/*
 * Supplies a provisioning step callback that ignores every step it receives.
 */
package com.torrodex.coach.sportstrackingdata.enrollment

import com.torrodex.coach.sportstrackingdata.provisioning.ProvisioningStep

internal object EmptyLambda : suspend (ProvisioningStep) -> Unit {
    override suspend fun invoke(p1: ProvisioningStep) {
        // do nothing
    }
}
