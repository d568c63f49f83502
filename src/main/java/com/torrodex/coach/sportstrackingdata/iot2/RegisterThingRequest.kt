package com.torrodex.coach.sportstrackingdata.iot2

import com.google.gson.annotations.SerializedName

/**
 * Request object to register a Thing.
 *
 * @property certificateOwnershipToken The certificate Ownership token.
 * @property parameters The parameters required to register a thing.
 */
data class RegisterThingRequest(
    @SerializedName("certificateOwnershipToken")
    val certificateOwnershipToken: String,
    @SerializedName("parameters")
    val parameters: ThingParameters
) {
    /**
     * The output includes the ownership token and nested parameters in full, so logging it exposes
     * the token.
     */
    override fun toString(): String {
        return "DktIoTRegisterThingRequest(certificateOwnershipToken=$certificateOwnershipToken, " +
                "parameters=$parameters)"
    }
}
