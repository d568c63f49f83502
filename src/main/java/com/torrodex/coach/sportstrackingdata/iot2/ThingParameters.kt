package com.torrodex.coach.sportstrackingdata.iot2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An object that contain the required parameters to create a thing.
 */
class ThingParameters {
    /**
     * The product family
     */
    @SerializedName("ProductFamily")
    @Expose
    var productFamily: String? = null

    /**
     * The Product model Id.
     */
    @SerializedName("ProductModelId")
    @Expose
    var productModelId: String? = null

    /**
     * The Product commercial name.
     */
    @SerializedName("ProductCommercialName")
    @Expose
    var productCommercialName: String? = null

    /**
     * The Product hardware revision.
     */
    @SerializedName("ProductHardwareRevision")
    @Expose
    var productHardwareRevision: String? = null

    /**
     * The Product serial Number.
     */
    @SerializedName("ProductSerialNumber")
    @Expose
    var productSerialNumber: String? = null

    /**
     * The Unique user id.
     */
    @SerializedName("UniqueUserId")
    @Expose
    var uniqueUserId: String? = null

    /**
     * The certificate id.
     */
    @SerializedName("AWS::IoT::Certificate::Id")
    @Expose
    var certificateId: String? = null
}
