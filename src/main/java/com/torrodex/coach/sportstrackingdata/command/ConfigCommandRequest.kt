/*
 * Describes one Gson-mapped write: the target service and characteristic, whether to write without
 * confirmation, and the payloads to send, which are also exposed as payloads.
 */
package com.torrodex.coach.sportstrackingdata.command

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ConfigCommandRequest(
    @Expose
    @SerializedName("service")
    val service: String,

    @Expose
    @SerializedName("characteristic")
    val characteristic: String,

    @Expose
    @SerializedName("writeWithoutConfirmation")
    val isWriteWOConfirmation: Boolean,

    @Expose
    @SerializedName("RequestPayloads")
    val payloadsList: List<ConfigPayload>
) {
    /**
     * Prints only the constructor fields, so the payloads getter, which reads the same list, does
     * not appear a second time.
     */
    override fun toString(): String {
        return "ConfigCommandRequest(service=$service, characteristic=$characteristic, isWriteWOConfirmation=$isWriteWOConfirmation, payloadsList=$payloadsList)"
    }

    /** The request payloads under the name the encoder and transaction manager use. */
    val payloads: List<ConfigPayload> get() = payloadsList
}
