/*
 * Success callback for a version read. It publishes the version string as an UpdateFirmwareVersion
 * state on UpdateBus.
 */
package com.torrodex.coach.sportstrackingdata.firmware

import com.torrodex.coach.sportstrackingdata.ota2.UpdateState
import com.torrodex.connectedlocker.common.ota.UpdateBus

object SaveFirmwareVersionLambda : (String) -> Unit {
    override fun invoke(firmwareVersion: String) {
        UpdateBus.publish(UpdateState.UpdateFirmwareVersion(firmwareVersion))
    }
}
