/*
 * Labels each stage of the provisioning run with a human-readable description. The enum holds no
 * logic, so its ordinal only reflects declaration order, with CHECKING_ANDROID_VERSION declared
 * last.
 */
package com.torrodex.coach.sportstrackingdata.iot2

/**
 * Allow knowing which step of internal sdk is running.
 */
enum class ProvisioningStep(val description: String) {
    PROVIDER_SETUP("Initializing provider"),
    CHECKING_USER_CONSENT("Checking user consent"),
    FETCHING_DEVICE_INFO("Fetching device information"),
    GETTING_CREDENTIALS("Getting temporary credentials"),
    SECURING("Creating CSR certificate"),
    PROVISIONING("Provisioning"),
    CONFIGURING("Finishing configuration"),
    SAVING("Saving thing"),
    TESTING_CONNECTION("Testing connection"),
    CHECKING_ANDROID_VERSION("Checking Android version");
}
