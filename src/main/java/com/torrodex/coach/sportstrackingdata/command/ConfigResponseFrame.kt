package com.torrodex.coach.sportstrackingdata.command

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Groups the payloads that make up one response frame, found by identifier.
 */
data class ConfigResponseFrame(

    @SerializedName("identifier")
    @Expose
    val identifier: String,

    @SerializedName("ResponsePayloads")
    @Expose
    val hmResponsePayloadsList: List<ConfigPayload>
) {

    /**
     * No-argument constructor for Gson, giving an empty identifier and no payloads.
     */
    constructor() : this("", emptyList())

    /** The frame's payloads under the name the codec and validators use. */
    val responsePayloads: List<ConfigPayload> get() = hmResponsePayloadsList

}
