/*
 * Describes, for Gson, the reply expected after a command: the service and characteristic it
 * arrives on, how long to wait, whether it spans several frames, which frames to skip, and the
 * frames themselves. Every parameter has a default, so the class can also be built with no
 * arguments. The responseFrames and timeoutIsComplete getters give two fields a second name.
 */
package com.torrodex.coach.sportstrackingdata.command

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The timeout, the skip count and both skip lists default to null when unset, while the strings
 * fall back to empty, the flags to false and the frames to an empty list.
 */
data class ConfigCommandResponse(
    @Expose
    @SerializedName("service")
    val service: String = "",

    @Expose
    @SerializedName("characteristic")
    val characteristic: String = "",

    @Expose
    @SerializedName("responseType")
    val responseType: String? = null,

    @Expose
    @SerializedName("multipleResponseFrame")
    val multipleResponseFrame: Boolean = false,

    @Expose
    @SerializedName("timeout")
    val timeout: Long? = null,

    @Expose
    @SerializedName("endFrame")
    val endFrame: String? = null,

    @Expose
    @SerializedName("payloadFrameIdentifier")
    val payloadFrameIdentifier: String? = null,

    @Expose
    @SerializedName("ResponseFrames")
    val hmResponseFramesList: List<ConfigResponseFrame> = emptyList(),

    @Expose
    @SerializedName("timeoutIsComplete")
    val isTimeoutIsComplete: Boolean = false,

    @Expose
    @SerializedName("numberOfFrameToSkipAfterNotificationInit")
    val numberOfFrameToSkipAfterNotificationInit: Int? = null,

    @Expose
    @SerializedName("skipFramePattern")
    val skipFramePattern: List<String>? = null,

    @Expose
    @SerializedName("skipFrameStrictlyEqual")
    val skipFrameStrictlyEqual: List<String>? = null
) {

    /** The response frames under the name the codec and validators use. */
    val responseFrames: List<ConfigResponseFrame> get() = hmResponseFramesList

    /** Same as [isTimeoutIsComplete]. */
    val timeoutIsComplete: Boolean get() = isTimeoutIsComplete
}
