/*
 * Gson fills these fields from a version-1 manifest JSON, matching each field to the key in its
 * @SerializedName. The object is then turned into domain objects: toFirmware builds a FirmwareV1
 * from the firmware fields. toUpgradeInstructions builds a FirmwareInstructions only when both
 * instruction keys were present. The lateinit fields stay unset when the JSON lacks their keys,
 * and reading an unset one throws UninitializedPropertyAccessException. That applies to
 * toFirmware, equals, hashCode and toString alike.
 */
package com.torrodex.coach.sportstrackingdata.ota

import com.google.gson.annotations.SerializedName

internal class ManifestV1 : Manifest {

    /**
     * Only operation can be read from outside. The private setter leaves writing to Gson, which
     * sets fields by reflection.
     */
    @SerializedName("operation")
    lateinit var operation: String
        private set

    @SerializedName("fw")
    private lateinit var firmwareVersion: String

    @SerializedName("firmware_url")
    private lateinit var firmwareUrl: String

    @SerializedName("firmware_sha256")
    private lateinit var firmwareSha256: String

    @SerializedName("upgrade_instructions_url")
    private var upgradeInstructionsUrl: String? = null

    @SerializedName("upgrade_instructions_sha256")
    private var upgradeInstructionsSha256: String? = null

    /**
     * Stays 0 when the JSON has no estimated_time_seconds key.
     */
    @SerializedName("estimated_time_seconds")
    private var estimatedTimeSeconds: Int = 0

    /**
     * Needs fw, firmware_url and firmware_sha256 to have been deserialized. Otherwise the first
     * unset field throws.
     */
    fun toFirmware() = FirmwareV1(
            estimatedTimeS = estimatedTimeSeconds,
            firmwareVersion = firmwareVersion,
            firmwareUrl = firmwareUrl,
            firmwareSHA256 = firmwareSha256)

    /**
     * Returns null unless both values exist. For example, JSON with only upgrade_instructions_url
     * gives null instead of instructions missing a hash.
     */
    fun toUpgradeInstructions(): FirmwareInstructions? {
        // Copying into locals lets Kotlin smart-cast the mutable properties to non-null.
        val upgradeInstructionsUrl = upgradeInstructionsUrl ?: return null
        val upgradeInstructionsSha256 = upgradeInstructionsSha256 ?: return null

        return FirmwareInstructions(upgradeInstructionsUrl, upgradeInstructionsSha256)
    }

    /**
     * Compares all seven fields. The nullable ones match when both sides are null.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is ManifestV1 -> false
        operation != other.operation -> false
        firmwareVersion != other.firmwareVersion -> false
        firmwareUrl != other.firmwareUrl -> false
        firmwareSha256 != other.firmwareSha256 -> false
        upgradeInstructionsUrl != other.upgradeInstructionsUrl -> false
        upgradeInstructionsSha256 != other.upgradeInstructionsSha256 -> false
        else -> estimatedTimeSeconds == other.estimatedTimeSeconds
    }

    /**
     * Folds the fields in the same order as equals. Each null field adds 0 before the next
     * multiply by 31.
     */
    override fun hashCode(): Int {
        var result = operation.hashCode()
        result = result * 31 + firmwareVersion.hashCode()
        result = result * 31 + firmwareUrl.hashCode()
        result = result * 31 + firmwareSha256.hashCode()
        result = result * 31 + (upgradeInstructionsUrl?.hashCode() ?: 0)
        result = result * 31 + (upgradeInstructionsSha256?.hashCode() ?: 0)
        result = result * 31 + estimatedTimeSeconds.hashCode()
        return result
    }

    override fun toString() = "ManifestV1(operation=$operation," +
            " firmwareVersion=$firmwareVersion, firmwareUrl=$firmwareUrl," +
            " firmwareSHA256=$firmwareSha256, upgradeInstructionsUrl=$upgradeInstructionsUrl," +
            " upgradeInstructionsSHA256=$upgradeInstructionsSha256," +
            " estimatedTimeS=$estimatedTimeSeconds)"
}
