package com.torrodex.coach.sportstrackingdata.iot2

import com.google.gson.annotations.SerializedName

/**
 * An object that contains the configuration that will be used to create a Certificate Signing Request.
 *
 * @property commonName CSR Common Name.
 * @property organizationName CSR Organization Name.
 * @property organizationUnitName CSR Organization Unit Name.
 * @property countryName CSR Country Name.
 * @property localityName CSR Locality Name.
 * @property stateOrProvinceName CSR State Or Province Name.
 */
internal data class CsrConfiguration(
    @SerializedName("commonName")
    val commonName: String = "www.vendor.example",
    @SerializedName("organizationName")
    val organizationName: String = "Example Corp",
    @SerializedName("organizationUnitName")
    val organizationUnitName: String = "IoT",
    @SerializedName("countryName")
    val countryName: String = "FR",
    @SerializedName("localityName")
    val localityName: String = "Sample City",
    @SerializedName("stateOrProvinceName")
    val stateOrProvinceName: String = "Sample Region"
) {
    /**
     * Prints every field, using the "DktIoT" prefix rather than the class name.
     */
    override fun toString(): String {
        return "DktIoTCsrConfiguration(commonName=$commonName, " +
                "organizationName=$organizationName, organizationUnitName=$organizationUnitName, " +
                "countryName=$countryName, localityName=$localityName, " +
                "stateOrProvinceName=$stateOrProvinceName)"
    }

    /**
     * An empty companion object lets other code attach extension members to CsrConfiguration.
     */
    companion object
}
