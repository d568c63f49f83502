/*
 * Declares the user-log feature, whose only shown behaviour is the companion set naming it "log".
 */
package com.torrodex.coach.sportstrackingdata.userlogs

import com.torrodex.coach.sportstrackingdata.core.SdkCore
import com.torrodex.coach.sportstrackingdata.storage.ElementWriter
import com.torrodex.coach.sportstrackingdata.webviewrum.WebViewRumDefaults
import com.google.gson.JsonObject

internal class UserLogsFeature(
    @Suppress("UNUSED_PARAMETER") sdkCore: SdkCore,
    @Suppress("UNUSED_PARAMETER") userLogsWriter: ElementWriter<JsonObject>,
    @Suppress("UNUSED_PARAMETER") rumContextProvider: WebViewRumDefaults
) {
    /**
     * The companion holds the set, so it can be read without creating an instance.
     */
    internal companion object {
        val featureNames = setOf("log")
    }
}
