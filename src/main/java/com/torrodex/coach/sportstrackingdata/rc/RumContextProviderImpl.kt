/*
 * Assembles a ContextSnapshot from CoreFeature on demand, reading each provider fresh at call
 * time. The RUM feature's own context is kept as one entry of CoreFeature.featureContexts under
 * the key "rum". Writes replace that entry, and reads hand back copies made with toMap.
 */
package com.torrodex.coach.sportstrackingdata.rc

import com.torrodex.coach.sportstrackingdata.pc.ConnectionInfo
import com.torrodex.coach.sportstrackingdata.pc.ContextSnapshot
import com.torrodex.coach.sportstrackingdata.pc.DeviceInfo
import com.torrodex.coach.sportstrackingdata.pc.TimeInfo
import com.torrodex.coach.sportstrackingdata.qa.CoreFeature
import java.util.concurrent.TimeUnit

/**
 * Implementation of [RumContextProvider] backed by [CoreFeature].
 */
class RumContextProviderImpl(
    val coreFeature: CoreFeature
) : RumContextProvider {

    /**
     * Overwrites any earlier map stored under the same key.
     */
    override fun setContextMap(map: Map<String, Any?>) {
        coreFeature.featureContexts[DD_RUM_KEY] = map
    }

    override fun getContextMap(): Map<String, Any?> {
        // toMap gives the caller a separate map, so later changes to the stored map do not show
        // through it; with no entry the result is an empty map.
        return coreFeature.featureContexts[DD_RUM_KEY]?.toMap() ?: emptyMap()
    }

    /**
     * signalStrength is read from the CoreFeature companion rather than the instance, while
     * connected comes from the instance; globalContext copies every feature context, including the
     * "rum" entry.
     */
    override fun getContext(): ContextSnapshot {
        return ContextSnapshot(
            applicationId = coreFeature.applicationId,
            serviceName = coreFeature.serviceName,
            sdkVersion = coreFeature.sdkVersion,
            applicationVersion = coreFeature.appVersionProvider.getVersion(),
            userId = coreFeature.userId,
            env = coreFeature.env,
            variant = coreFeature.variant,
            time = coreFeature.timeProvider.let {
                // Device and server times are read once each and shared by all four fields.
                // Example: a device time of 1,000 ms and a server time of 1,250 ms give an offset
                // of 250 ms, stored as 250,000,000 ns; a server behind the device gives a negative
                // offset.
                val deviceTimeMs = it.getDeviceTime()
                val serverTimeMs = it.getServerTime()
                val offsetMs = serverTimeMs - deviceTimeMs
                // nanoTime here is the device time in milliseconds scaled to nanoseconds, so its
                // precision is one millisecond; TimeUnit conversion saturates at the Long bounds
                // rather than wrapping.
                TimeInfo(
                    nanoTime = TimeUnit.MILLISECONDS.toNanos(deviceTimeMs),
                    serverTimeNs = TimeUnit.MILLISECONDS.toNanos(serverTimeMs),
                    serverTimeOffsetNs = TimeUnit.MILLISECONDS.toNanos(offsetMs),
                    serverTimeOffsetMs = offsetMs
                )
            },
            connectivity = ConnectionInfo(
                connected = coreFeature.connected,
                signalStrength = CoreFeature.signalStrength
            ),
            config = coreFeature.configProvider.getConfigData(),
            device = coreFeature.androidInfoProvider.let {
                DeviceInfo(
                    architecture = it.getArchitecture(),
                    deviceName = it.getDeviceName(),
                    deviceBrand = it.getDeviceBrand(),
                    deviceType = it.getDeviceType(),
                    deviceModel = it.getDeviceModel(),
                    osName = it.getOsName(),
                    osVersion = it.getOsVersion(),
                    osMajorVersion = it.getOsMajorVersion(),
                    serialNumber = it.getSerialNumber()
                )
            },
            extraInfo = coreFeature.extraInfoProvider.getExtraInfo(),
            consent = coreFeature.consentProvider.getConsent(),
            globalContext = coreFeature.featureContexts.mapValues { it.value.toMap() }
        )
    }

    companion object {
        private const val DD_RUM_KEY = "rum"
    }
}
