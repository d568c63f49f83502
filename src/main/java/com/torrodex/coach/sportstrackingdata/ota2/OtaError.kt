/*
 * Lists the ways an over-the-air update can fail, from missing consent and connection loss through
 * job-document and instructions checks to firmware download and checksum mismatch, each with a
 * readable message.
 */
package com.torrodex.coach.sportstrackingdata.ota2

/**
 * Each constant carries a fixed human-readable message alongside its name.
 */
enum class OtaError(val description: String) {
    NO_USER_CONSENT("No user consent"),
    THING_NOT_FOUND("No thing found for this thing name"),
    MQTT_CONNECTION_LOST("MQTT connection was lost"),
    AWS_MQTT_ERROR("An error occurred with the AWS MQTT connection"),
    GENERAL_OTA_ERROR("An unexpected error occurred"),
    MALFORMED_JOB_DOCUMENT("Job document is malformed"),
    MISSING_INSTRUCTIONS_CHECKSUM("Instructions checksum is missing"),
    INVALID_INSTRUCTIONS_CHECKSUM("Downloaded instructions SHA256 doesn't match checksum"),
    MISSING_INSTRUCTIONS_URL("Instructions download URL is missing"),
    INVALID_INSTRUCTION_FORMAT("Wrong instructions Json format"),
    INVALID_INSTRUCTIONS_URL("Instructions download URL is invalid"),
    INVALID_FIRMWARE_URL("Firmware download URL is invalid"),
    DOWNLOAD_FIRMWARE_FAILURE("An error occurred downloading the firmware"),
    INVALID_FIRMWARE_CHECKSUM("Downloaded firmware SHA256 doesn't match checksum"),
    JOB_REJECTED("An error occurred starting the next job");

    /**
     * Joins the name and the message, so NO_USER_CONSENT prints as "NO_USER_CONSENT (No user
     * consent)".
     */
    override fun toString(): String {
        return "$name ($description)"
    }
}
