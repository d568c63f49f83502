/*
 * Wraps five product identity strings from a device configuration into a payload whose JSON keys
 * are set by the @SerializedName annotations. Each value is read once, when the object is built.
 * equals, hashCode and toString all use the same five fields. So two payloads built from
 * configurations with equal strings compare equal and hash alike, even if they came from different
 * configuration objects.
 */
package com.torrodex.coach.sportstrackingdata.iot

import com.torrodex.coach.sportstrackingdata.model2.CLDeviceConfiguration as DeviceConfiguration
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The configuration is only a constructor parameter and is not kept. Changes made to it after
 * construction do not reach this payload.
 */
class DeviceAttributesPayload(
    clDeviceConfiguration: DeviceConfiguration
) : DktIoTPayload {

    @SerializedName("product_family")
    @Expose
    private val productFamily: String = clDeviceConfiguration.productFamily

    @SerializedName("product_model_id")
    @Expose
    private val productModelId: String = clDeviceConfiguration.productModelId

    @SerializedName("product_commercial_name")
    @Expose
    private val productCommercialName: String = clDeviceConfiguration.productCommercialName

    @SerializedName("product_hardware_revision")
    @Expose
    private val productHardwareRevision: String = clDeviceConfiguration.productHardwareRevision

    @SerializedName("product_serial_number")
    @Expose
    private val productSerialNumber: String = clDeviceConfiguration.productSerialNumber

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceAttributesPayload) return false
        if (productFamily != other.productFamily) return false
        if (productModelId != other.productModelId) return false
        if (productCommercialName != other.productCommercialName) return false
        if (productHardwareRevision != other.productHardwareRevision) return false
        if (productSerialNumber != other.productSerialNumber) return false
        return true
    }

    /**
     * The fields are combined in declaration order with multiplier 31, matching the fields equals
     * compares. If you add a field to one method, add it to the other too.
     */
    override fun hashCode(): Int {
        var result = productFamily.hashCode()
        result = result * 31 + productModelId.hashCode()
        result = result * 31 + productCommercialName.hashCode()
        result = result * 31 + productHardwareRevision.hashCode()
        result = result * 31 + productSerialNumber.hashCode()
        return result
    }

    /**
     * The text starts with "DktIoTDeviceAttributesPayload", not the class name, so search logs for
     * that prefix.
     */
    override fun toString(): String =
        "DktIoTDeviceAttributesPayload(productFamily=$productFamily, productModelId=$productModelId, " +
            "productCommercialName=$productCommercialName, productHardwareRevision=$productHardwareRevision, " +
            "productSerialNumber=$productSerialNumber)"
}
