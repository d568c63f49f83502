package com.torrodex.coach.sportstrackingdata.webviewrum

import com.torrodex.coach.sportstrackingdata.core.SdkCore
import com.torrodex.coach.sportstrackingdata.persistence.ElementWriter

/**
 * Entry point for the WebView SDK functionality.
 *
 * @constructor Create [WebViewRumFeature]
 * @property sdkCore internal SDK core reference
 * @property dataWriter [ElementWriter] that is responsible for writing WebView event data
 */
class WebViewRumFeature(
    private val sdkCore: SdkCore,
    dataWriter: ElementWriter<Any>,
    contextProvider: WebViewRumDefaults,
) {
    /**
     * Keyed by string; each key holds its own mutable list, so callers may append to a list
     * without replacing the map entry.
     */
    internal val webViewEventConsumers: MutableMap<String, MutableList<Any>> = mutableMapOf()

    /**
     * Event names outside this set are not in the allowed list; matching is exact and
     * case-sensitive.
     */
    companion object {
        /**
         * List of event names that the SDK is interested in.
         */
        internal val allowedEventTypes = setOf(
            "view",
            "action",
            "resource",
            "long_task",
            "error",
            "rum",
        )
    }
}
