/*
 * Names each provisioning failure and pairs it with a message string, grouped by the stage that
 * fails: web-identity sign-in, provisioning claim, certificate creation from a CSR, thing
 * registration, local CSR building, setup and consent, then MQTT and platform checks. Because the
 * same message text appears in several groups, the message alone cannot tell the failure apart;
 * the constant's name can. The toString override joins the two so logs show both.
 */
package com.torrodex.coach.sportstrackingdata.iot2

/**
 * Provisioning Errors.
 */
enum class ProvisioningError(val message: String) {
    AWS_GENERAL("Exception: A general exception occurred."),
    /**
     * The web-identity messages are bare exception class names, with no explanatory text after
     * them.
     */
    AWS_WEB_IDENTITY_MALFORMED_POLICY_DOCUMENTATION("MalformedPolicyDocumentException"),
    AWS_WEB_IDENTITY_TOO_LARGE_PACKED_POLICY("PackedPolicyTooLargeException"),
    AWS_WEB_IDENTITY_IDP_REJECTED_CLAIM("IDPRejectedClaimException"),
    AWS_WEB_IDENTITY_IDP_COMMUNICATION("IDPCommunicationErrorException"),
    AWS_WEB_IDENTITY_INVALID_IDENTITY("InvalidIdentityTokenException"),
    AWS_WEB_IDENTITY_EXPIRED_TOKEN("ExpiredTokenException"),
    AWS_WEB_IDENTITY_REGION("RegionDisabledException"),
    AWS_WEB_IDENTITY_AMAZON_CLIENT("AmazonClientException"),
    AWS_WEB_IDENTITY_AMAZON_SERVICE("AmazonServiceException"),
    /**
     * "InvalidRequestException", "ThrottlingException" and similar texts recur under the
     * provisioning, certificate-from-CSR and register-thing groups, so a lookup by message would
     * return the first matching constant in declaration order.
     */
    AWS_PROVISIONING_INVALID_REQUEST("InvalidRequestException"),
    AWS_PROVISIONING_RESOURCE_NOT_FOUND("ResourceNotFoundException"),
    AWS_PROVISIONING_VALIDATION_FAILURE("ProvisioningClaimInvalidException"),
    AWS_PROVISIONING_THROTTLING("ThrottlingException"),
    AWS_PROVISIONING_UNAUTHORIZED("UnauthorizedException"),
    AWS_PROVISIONING_SERVICE_UNAVAILABLE("ServiceUnavailableException"),
    AWS_PROVISIONING_INTERNAL_FAILURE("InternalFailureException"),
    AWS_PROVISIONING_AMAZON_CLIENT("AmazonClientException"),
    AWS_PROVISIONING_AMAZON_SERVICE("AmazonServiceException"),
    AWS_CERTIFICATE_FROM_CSR_INVALID_REQUEST("InvalidRequestException"),
    AWS_CERTIFICATE_FROM_CSR_THROTTLING("ThrottlingException"),
    /**
     * Unlike the other entries in its group, this one and the next two add a sentence after the
     * exception name.
     */
    AWS_CERTIFICATE_FROM_CSR_UNAUTHORIZED("UnauthorizedException: You are not authorized to perform this operation."),
    AWS_CERTIFICATE_FROM_CSR_SERVICE_UNAVAILABLE("ServiceUnavailableException: The service is temporarily unavailable."),
    AWS_CERTIFICATE_FROM_CSR_INTERNAL_FAILURE("InternalFailureException: An unexpected error has occurred."),
    AWS_CERTIFICATE_FROM_CSR_INTERNAL_AMAZON_CLIENT("AmazonClientException"),
    AWS_CERTIFICATE_FROM_CSR_INTERNAL_AMAZON_SERVICE("AmazonServiceException"),

    /**
     * This group adds two failures not found in the other stages: a conflicting resource update
     * and a failed resource registration.
     */
    AWS_REGISTER_THING_INTERNAL_FAILURE("InternalFailureException"),
    AWS_REGISTER_THING_SERVICE_UNAVAILABLE("ServiceUnavailableException"),
    AWS_REGISTER_THING_INVALID_REQUEST("InvalidRequestException"),
    AWS_REGISTER_THING_UNAUTHORIZED("UnauthorizedException"),
    AWS_REGISTER_THING_THROTTLING("ThrottlingException"),
    AWS_REGISTER_THING_CONFLICTING_RESOURCE_UPDATE("ConflictingResourceUpdateException"),
    AWS_REGISTER_THING_RESOURCE_REGISTRATION_FAILURE("ResourceRegistrationFailureException"),
    AWS_REGISTER_THING_AMAZON_CLIENT("AmazonClientException"),
    AWS_REGISTER_THING_AMAZON_SERVICE("AmazonServiceException"),

    AWS_CERTIFICATE_EXCEPTION("Error retrieving certificate and key."),

    /**
     * These constants cover failures while building and signing the CSR locally and turning its
     * signature into PEM, before any certificate request is sent.
     */
    CSR_SIGNATURE_NOT_VALID("CSR signature not valid"),
    CSR_UNABLE_TO_CREATE_REQUEST("Cannot produce certification request signature"),
    CSR_AUTONOMOUS_DEVICE("Csr request to the device failed"),
    CSR_UNABLE_TO_CREATE_SIGNER("Cannot create signer"),
    CSR_UNABLE_TO_PROCESS_SIGNATURE("Signature cannot be processed or is inappropriate."),
    CSR_SIGNATURE_PEM_CONVERSION("Cannot convert CSR signature to PEM"),
    CSR_NOT_CONFIGURED("CSR not configured"),
    UNABLE_TO_CONNECT_MQTT_WITH_FINAL_CERTIFICATE("Cannot connect MQTT with the final certificate"),

    NO_USER_CONSENT("No user consent"),
    /**
     * The message has an embedded newline, so this constant's toString output spans two lines.
     */
    SDK_NOT_CONFIGURED("DktIoT has not been configured\n Please use DktIoT.configure() when app launches."),
    NO_SUBJECT_IN_USER_JWT("No userId in user token"),
    DECODE_USER_JWT_FAILURE("Cannot decode user token"),

    API_ERROR("MQTT AWS Error"),
    MQTT_CONNECTION_ERROR("Error connecting to MQTT"),
    UNEXPECTED_MQTT_JSON_FORMAT_EXCEPTION("Unexpected MQTT Json format"),
    ANDROID_VERSION_ERROR("Android version is lower than 8");

    override fun toString(): String {
        // For example, AWS_GENERAL prints as "AWS_GENERAL : Exception: A general exception
        // occurred.".
        return "$name : $message"
    }
}
