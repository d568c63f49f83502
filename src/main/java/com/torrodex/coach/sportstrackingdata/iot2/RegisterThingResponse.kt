package com.torrodex.coach.sportstrackingdata.iot2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The response of a Thing registration containing the Thing name.
 *
 * @property thingName The newly created Thing name
 * @property extra Additional value attached to the response.
 */
data class RegisterThingResponse(
        @SerializedName("thingName")
        @Expose
        var thingName: String
) {
    /**
     * extra is declared outside the constructor, so it plays no part in equals, hashCode, copy or
     * toString.
     */
    var extra: String? = null

    /** Id of the certificate the thing was registered with, set on the phone, not sent by AWS. */
    lateinit var permanentCertificateId: String


    /**
     * Only thingName is printed; extra is left out.
     */
    override fun toString(): String {
        return "DktIoTRegisterThingResponse(thingName=$thingName)"
    }
}
