/*
 * Implements RumContextProvider without any backing state: writes are dropped and reads return
 * constant values.
 */
package com.torrodex.coach.sportstrackingdata.rc

import com.torrodex.coach.sportstrackingdata.pc.ConfigData
import com.torrodex.coach.sportstrackingdata.pc.ConnectionInfo
import com.torrodex.coach.sportstrackingdata.pc.ContextSnapshot
import com.torrodex.coach.sportstrackingdata.pc.DeviceInfo
import com.torrodex.coach.sportstrackingdata.pc.DeviceType
import com.torrodex.coach.sportstrackingdata.pc.ExtraInfo
import com.torrodex.coach.sportstrackingdata.pc.TimeInfo
import com.torrodex.coach.sportstrackingdata.rb.ConsentState

/**
 * Holds no fields, so instances are interchangeable.
 */
class NoOpRumContextProvider : RumContextProvider {
    /**
     * The map is discarded, so a later getContextMap does not return it.
     */
    override fun setContextMap(map: Map<String, Any?>) {}

    /**
     * Always empty, whatever was passed to setContextMap.
     */
    override fun getContextMap(): Map<String, Any?> = emptyMap()

    /**
     * Builds a new ContextSnapshot on every call with empty text fields, zero for all four time
     * values and empty maps.
     */
    override fun getContext(): ContextSnapshot {
        // Connectivity is reported as connected with signal strength 0, the network type as
        // NETWORK_OTHER with all counts null, the device type as OTHER, and consent as
        // NOT_GRANTED, so code that gates on consent treats this context as not consented.
        return ContextSnapshot(
            applicationId = "",
            serviceName = "",
            sdkVersion = "",
            applicationVersion = "",
            userId = "",
            env = "",
            variant = "",
            time = TimeInfo(
                nanoTime = 0,
                serverTimeNs = 0,
                serverTimeOffsetNs = 0,
                serverTimeOffsetMs = 0
            ),
            connectivity = ConnectionInfo(
                connected = true,
                signalStrength = 0
            ),
            config = ConfigData(
                networkType = ConfigData.NetworkType.NETWORK_OTHER,
                useCarrierId = null,
                mobileMoveCount = null,
                wifiMoveCount = null,
                knownHostsCount = null,
                dppSpaceCalcRef = null,
                imCount = null
            ),
            device = DeviceInfo(
                architecture = "",
                deviceName = "",
                deviceBrand = "",
                deviceType = DeviceType.OTHER,
                deviceModel = "",
                osName = "",
                osVersion = "",
                osMajorVersion = "",
                serialNumber = ""
            ),
            extraInfo = ExtraInfo(
                accessToken = null,
                dppAccessToken = null,
                backend = null,
                backendConfigs = emptyMap()
            ),
            consent = ConsentState.NOT_GRANTED,
            globalContext = emptyMap()
        )
    }
}
