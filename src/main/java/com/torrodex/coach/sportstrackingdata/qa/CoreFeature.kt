package com.torrodex.coach.sportstrackingdata.qa

import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK's core state: the app's identity, the providers a context snapshot is read from, and
 * each feature's own context map (keyed by feature name).
 */
class CoreFeature(
    val applicationId: String,
    val serviceName: String,
    val sdkVersion: String,
    val userId: String,
    val env: String,
    val variant: String,
    val appVersionProvider: AppVersionProvider,
    val timeProvider: TimeProvider,
    val configProvider: ConfigProvider,
    val androidInfoProvider: AndroidInfoProvider,
    val extraInfoProvider: ExtraInfoProvider,
    val consentProvider: ConsentProvider,
    @Volatile var connected: Boolean = true
) {
    /**
     * A ConcurrentHashMap, so features may update their contexts from any thread. It rejects null
     * keys and null maps as values.
     */
    val featureContexts: MutableMap<String, Map<String, Any?>> = ConcurrentHashMap()

    /**
     * Volatile makes each write to signalStrength visible to readers on other threads without
     * locking. It starts at 0.
     */
    companion object {
        /**
         * The last signal strength read, shared by all cores.
         */
        @Volatile
        var signalStrength: Int = 0
    }
}
