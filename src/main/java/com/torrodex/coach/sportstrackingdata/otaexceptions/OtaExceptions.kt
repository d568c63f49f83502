package com.torrodex.coach.sportstrackingdata.otaexceptions

/*
 * Failures of an OTA update check or download; each one is reported to the listener as the
 * OtaError of the same name.
 */

/** The AWS IoT MQTT connection or a request on it failed. */
class AwsMqttErrorException(cause: Throwable? = null) : Exception("AWS MQTT error", cause)

/** The job document of the pending job cannot be read. */
class MalformedJobDocumentException : Exception("Job document is malformed")

/** The job document gives no checksum for the instructions. */
class MissingInstructionsChecksumException : Exception("Instructions checksum is missing")

/** The downloaded instructions do not match their SHA-256 checksum. */
class InvalidInstructionsChecksumException : Exception("Downloaded instructions SHA256 doesn't match checksum")

/** The job document gives no download URL for the instructions. */
class MissingInstructionsUrlException : Exception("Instructions download URL is missing")

/** The download URL of the instructions is not a valid URL. */
class InvalidInstructionsUrlException : Exception("Instructions download URL is invalid")

/** The downloaded instructions are not in the expected JSON format. */
class InvalidInstructionFormatException : Exception("Wrong instructions Json format")

/** The download URL of the firmware is not a valid URL. */
class InvalidFirmwareUrlException : Exception("Firmware download URL is invalid")

/** The firmware download failed. */
class DownloadFirmwareFailureException(cause: Throwable? = null) :
    Exception("An error occurred downloading the firmware", cause)

/** The downloaded firmware does not match its SHA-256 checksum. */
class InvalidFirmwareChecksumException : Exception("Downloaded firmware SHA256 doesn't match checksum")
