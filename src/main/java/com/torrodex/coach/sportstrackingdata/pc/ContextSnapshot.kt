package com.torrodex.coach.sportstrackingdata.pc

import com.torrodex.coach.sportstrackingdata.rb.ConsentState

/**
 * A snapshot of the SDK context at one moment: app, time, network, device, user and consent,
 * with each feature's own context map.
 */
data class ContextSnapshot(
    val applicationId: String,
    val serviceName: String,
    val sdkVersion: String,
    val applicationVersion: String,
    val userId: String,
    val env: String,
    val variant: String,
    val time: TimeInfo,
    val connectivity: ConnectionInfo,
    val config: ConfigData,
    val device: DeviceInfo,
    val extraInfo: ExtraInfo,
    val consent: ConsentState,
    val globalContext: Map<String, Map<String, Any?>>
)
